/*
 * Abstract base for one JSON-to-bean mapping step. It holds the reflected setter, the JSON key and
 * optional child rules. Subclasses implement setaValor to read that key from the JSON object and
 * apply it to the bean. The fields are set only by the constructors and exposed through getters.
 */
package br.com.mellero.base.util;

import br.com.mellero.base.bean.AbstractBean;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One conversion rule: the bean setter, the JSON key it reads and, for lists, the rules of the
 * child elements.
 */
public abstract class RegraConversaoField {

    private Method metodo;
    private String nomeCampoJson;
    /**
     * Null when built with the two-argument constructor.
     */
    private List<RegraConversaoField> regras;

    public RegraConversaoField(Method metodo, String nomeCampoJson) {
        this(metodo, nomeCampoJson, null);
    }

    public RegraConversaoField(Method metodo, String nomeCampoJson, List<RegraConversaoField> regras) {
        this.metodo = metodo;
        this.nomeCampoJson = nomeCampoJson;
        this.regras = regras;
    }

    /**
     * Subclasses reach the setter, key and child rules through the getters; reflection and JSON
     * exceptions pass to the caller.
     */
    public abstract void setaValor(AbstractBean objeto, JSONObject valor)
            throws NoSuchMethodException, InvocationTargetException, IllegalAccessException, JSONException;

    public Method getMetodo() {
        return metodo;
    }

    public String getNomeCampoJson() {
        return nomeCampoJson;
    }

    public List<RegraConversaoField> getRegras() {
        return regras;
    }
}
