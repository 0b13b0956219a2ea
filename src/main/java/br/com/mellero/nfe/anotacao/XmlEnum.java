/*
 * Runtime-visible annotation for types, holding a Class value that defaults to String.class when
 * omitted.
 */
package br.com.mellero.nfe.anotacao;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface XmlEnum {

    public Class<?> value() default String.class;
}
