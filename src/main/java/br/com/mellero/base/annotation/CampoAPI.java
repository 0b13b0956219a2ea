package br.com.mellero.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Kept at runtime for fields; envia and recebe default to false, so each must be set.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CampoAPI {

    //Nome do campo na API.
    String nome() default "";
    //Formato de data e hora.
    Class formato() default Void.class;
    //Nome da lista.
    String nomeLista() default "";
    //Define se o campo vai ser enviado na api.
    boolean envia() default false;
    //Define se o campo vai ser recebido na api.
    boolean recebe() default false;
}
