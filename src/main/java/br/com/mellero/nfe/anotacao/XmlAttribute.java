package br.com.mellero.nfe.anotacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field written as an attribute of its parent element, not as a child element.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface XmlAttribute {

    // The default is the "##default" marker also used by XmlElement.name, not an empty string.
    public String name() default "##default";

    public boolean required() default false;
}
