package br.com.mellero.nfe.anotacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime so XmlUtil can read the tag name and the element order through reflection.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface XmlType {

    // An empty name makes XmlUtil take the tag from the getter; list items use this name as tag.
    public String name() default "";

    // Field names in the order the elements are written, matched case-insensitively.
    public String[] propOrder() default {};
}
