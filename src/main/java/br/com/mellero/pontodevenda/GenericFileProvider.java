/*
 * Subclasses androidx FileProvider without overrides, so all behavior is inherited.
 */
package br.com.mellero.pontodevenda;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
