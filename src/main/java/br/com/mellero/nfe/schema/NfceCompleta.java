package br.com.mellero.nfe.schema;

/**
 * An NFe plus what the printouts show besides the note itself: the authorisation protocol and the
 * approximate taxes. It is never serialized, so it carries no XmlType.
 */
public class NfceCompleta extends NFe {

	/**
	 * Held as plain text; nothing here parses or checks them, and each stays null until set.
	 */
	private String numeroProtocolo;
	private String dataProtocolo;
	private String tributosAproximados;

	public String getNumeroProtocolo() { return numeroProtocolo; }
	public void setNumeroProtocolo(String numeroProtocolo) { this.numeroProtocolo = numeroProtocolo; }
	public String getDataProtocolo() { return dataProtocolo; }
	public void setDataProtocolo(String dataProtocolo) { this.dataProtocolo = dataProtocolo; }
	public String getTributosAproximados() { return tributosAproximados; }
	public void setTributosAproximados(String tributosAproximados) { this.tributosAproximados = tributosAproximados; }
}
