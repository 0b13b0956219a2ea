package br.com.mellero.base.annotation;

public @interface BindAtributo {
    //Define o nome do atributo do objeto de negócio.
    String nomeAtributo() default "";
}
