package br.com.mellero.base.util;

/**
 * Interface para simular uma "anonymous class" que pode ser passada por parâmetro
 */
public interface Callable<T> {
    /**
     * Single callback method, so an implementation can be passed as a parameter and invoked with
     * one value of type T.
     */
    public void call(T valor);
}
