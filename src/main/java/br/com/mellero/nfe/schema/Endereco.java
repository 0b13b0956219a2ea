/*
 * Holds the recipient's address that Dest writes under enderDest. It has seven fields where
 * EnderEmit has eleven, leaving out cMun, cPais, xPais and fone.
 */
package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlElement;
import br.com.mellero.nfe.anotacao.XmlType;

/**
 * <p>
 * Java class for Endereco complex type (address of the recipient).
 */
@XmlType(name = "Endereco", propOrder = { "xLgr", "nro", "xCpl", "xBairro", "xMun", "uf", "cep" })
public class Endereco {

	protected String xLgr;
	protected String nro;
	protected String xCpl;
	protected String xBairro;
	protected String xMun;
	// UF and CEP carry fixed uppercase tags. The other five fields take theirs from the getters,
	// so the getter names must stay as they are.
	@XmlElement(name = "UF")
	protected Uf uf;
	@XmlElement(name = "CEP")
	protected String cep;

	public String getXLgr() { return xLgr; }
	public void setXLgr(String value) { this.xLgr = value; }
	public String getNro() { return nro; }
	public void setNro(String value) { this.nro = value; }
	public String getXCpl() { return xCpl; }
	public void setXCpl(String value) { this.xCpl = value; }
	public String getXBairro() { return xBairro; }
	public void setXBairro(String value) { this.xBairro = value; }
	public String getXMun() { return xMun; }
	public void setXMun(String value) { this.xMun = value; }
	public Uf getUF() { return uf; }
	public void setUF(Uf value) { this.uf = value; }
	public String getCEP() { return cep; }
	public void setCEP(String value) { this.cep = value; }
}
