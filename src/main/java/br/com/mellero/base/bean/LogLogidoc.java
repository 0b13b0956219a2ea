/*
 * Stores one logged stack trace per row in the LOG_LOGIDOC table, with the time and app version
 * kept as plain Strings and the rows keyed by an Integer id. The class sets no values itself, so
 * each field holds whatever the setters last assigned.
 */
package br.com.mellero.base.bean;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "LOG_LOGIDOC")
public class LogLogidoc extends AbstractBean {

    @PrimaryKey
    @ColumnInfo(name = "ID")
    private Integer id;

    @ColumnInfo(name = "STACK_TRACE")
    private String stackTrace;

    /**
     * Kept as free text, so no time format is enforced when the value is stored.
     */
    @ColumnInfo(name = "HORA")
    private String hora;

    @ColumnInfo(name = "VERSAO_APP")
    private String versaoApp;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getStackTrace() {
        return stackTrace;
    }

    public void setStackTrace(String stackTrace) {
        this.stackTrace = stackTrace;
    }

    public String getHora() {
        return hora;
    }

    public void setHora(String hora) {
        this.hora = hora;
    }

    public String getVersaoApp() {
        return versaoApp;
    }

    public void setVersaoApp(String versaoApp) {
        this.versaoApp = versaoApp;
    }

    /**
     * Returns null instead of the id field, so only getId exposes the row key.
     */
    @Override
    public Integer getIdentificador() {
        return null;
    }

    /**
     * Returns null rather than true or false, so unboxing it into a boolean throws
     * NullPointerException.
     */
    @Override
    public Boolean isHabilitado() {
        return null;
    }

}
