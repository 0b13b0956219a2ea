/*
 * Holds the issuer's address as eleven text fields that XmlUtil writes, in propOrder sequence, as
 * the children of Emit's enderEmit element. Nothing here checks or formats a value, so codes such
 * as cMun, CEP and cPais are written from whatever text the caller sets.
 */
package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlElement;
import br.com.mellero.nfe.anotacao.XmlType;

/**
 * <p>
 * Java class for EnderEmit complex type (address of the issuer).
 */
@XmlType(name = "EnderEmit", propOrder = { "xLgr", "nro", "xCpl", "xBairro", "cMun", "xMun", "uf", "cep",
		"cPais", "xPais", "fone" })
public class EnderEmit {

	protected String xLgr;
	protected String nro;
	protected String xCpl;
	protected String xBairro;
	protected String cMun;
	protected String xMun;
	// The annotation fixes the tag as UF whatever the getter is called. The field is typed UfEmi,
	// while Endereco uses Uf, so a value from one address class cannot be assigned to the other.
	@XmlElement(name = "UF")
	protected UfEmi uf;
	@XmlElement(name = "CEP")
	protected String cep;
	protected String cPais;
	protected String xPais;
	protected String fone;

	// Unannotated fields take their tag from these getters, so renaming one, such as getXLgr, can
	// change the element XmlUtil writes.
	public String getXLgr() { return xLgr; }
	public void setXLgr(String value) { this.xLgr = value; }
	public String getNro() { return nro; }
	public void setNro(String value) { this.nro = value; }
	public String getXCpl() { return xCpl; }
	public void setXCpl(String value) { this.xCpl = value; }
	public String getXBairro() { return xBairro; }
	public void setXBairro(String value) { this.xBairro = value; }
	public String getCMun() { return cMun; }
	public void setCMun(String value) { this.cMun = value; }
	public String getXMun() { return xMun; }
	public void setXMun(String value) { this.xMun = value; }
	public UfEmi getUF() { return uf; }
	public void setUF(UfEmi value) { this.uf = value; }
	public String getCEP() { return cep; }
	public void setCEP(String value) { this.cep = value; }
	public String getCPais() { return cPais; }
	public void setCPais(String value) { this.cPais = value; }
	public String getXPais() { return xPais; }
	public void setXPais(String value) { this.xPais = value; }
	public String getFone() { return fone; }
	public void setFone(String value) { this.fone = value; }
}
