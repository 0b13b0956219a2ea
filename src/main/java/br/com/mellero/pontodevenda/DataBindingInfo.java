/*
 * Empty public class with only a no-argument constructor.
 */
package br.com.mellero.pontodevenda;

public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
