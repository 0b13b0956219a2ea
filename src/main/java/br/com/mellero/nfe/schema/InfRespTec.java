/*
 * Holds the contact data written as InfNFe's infRespTec child, in the order CNPJ, xContato, email,
 * fone.
 */
package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlElement;
import br.com.mellero.nfe.anotacao.XmlType;

/**
 * <p>
 * Java class for InfRespTec complex type (technical responsible).
 */
@XmlType(name = "InfRespTec", propOrder = { "cnpj", "xContato", "email", "fone" })
public class InfRespTec {

	// Only CNPJ has a fixed tag; the other three come from their getters.
	@XmlElement(name = "CNPJ")
	protected String cnpj;
	protected String xContato;
	protected String email;
	protected String fone;

	public String getCNPJ() { return cnpj; }
	public void setCNPJ(String value) { this.cnpj = value; }
	public String getXContato() { return xContato; }
	public void setXContato(String value) { this.xContato = value; }
	public String getEmail() { return email; }
	public void setEmail(String value) { this.email = value; }
	public String getFone() { return fone; }
	public void setFone(String value) { this.fone = value; }
}
