/*
 * Marker annotation with no members, usable on any declaration since no Target is set.
 */
package br.com.mellero.base.annotation;

public @interface ChavePrimaria {
}
