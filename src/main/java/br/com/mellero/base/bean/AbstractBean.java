/*
 * Root of the bean types: observable for data binding, serializable, and requiring an identifier
 * and an enabled flag from every subclass.
 */
package br.com.mellero.base.bean;

import androidx.databinding.BaseObservable;
import androidx.room.Entity;

import java.io.Serializable;

@Entity
public abstract class AbstractBean extends BaseObservable implements Serializable {

    abstract public Integer getIdentificador();

    abstract public Boolean isHabilitado();


}
