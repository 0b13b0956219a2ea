package br.com.mellero.nfe.anotacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so XmlUtil can read the element name through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface XmlElement {

    // XmlUtil compares the name with the literal "##default" and then derives it from the getter.
    public String name() default "##default";

    // An element counts as required only when its annotation sets required = true; the default is
    // false.
    public boolean required() default false;
}
