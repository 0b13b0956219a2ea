/*
 * Holds the fields of a reply to a submission: environment, application version, status code and
 * reason, state code, receipt time, an optional receipt block, an optional protocol and a version
 * attribute. The class annotation fixes the order in which child elements are declared. The field
 * annotations give element names and required flags, so XML names differ from field names only
 * where a name is set explicitly. Every member is a plain getter or setter with no checks, so
 * values, null included, are stored exactly as passed.
 */
package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlAttribute;
import br.com.mellero.nfe.anotacao.XmlElement;
import br.com.mellero.nfe.anotacao.XmlType;

/**
 * <p>
 * Java class for RetEnviNFe complex type.
 */
@XmlType(name = "RetEnviNFe", propOrder = { "tpAmb", "verAplic", "cStat", "xMotivo", "cuf", "dhRecbto", "infRec",
		"protNFe" })
public class RetEnviNFe {

	@XmlElement(required = true)
	protected String tpAmb;
	@XmlElement(required = true)
	protected String verAplic;
	@XmlElement(required = true)
	protected String cStat;
	@XmlElement(required = true)
	protected String xMotivo;
	// Mapped to element cUF while the field is cuf. The accessors are getCUF and setCUF, and the
	// propOrder entry uses the field name cuf.
	@XmlElement(name = "cUF", required = true)
	protected String cuf;
	@XmlElement(required = true)
	protected String dhRecbto;
	// infRec and protNFe carry no XmlElement annotation, so neither is marked required, and both
	// stay null unless set.
	protected InfRec infRec;
	protected ProtNFe protNFe;
	// versao is mapped as an attribute rather than an element, which is why it is absent from
	// propOrder.
	@XmlAttribute(name = "versao", required = true)
	protected String versao;

	public String getTpAmb() {
		return tpAmb;
	}

	public void setTpAmb(String value) {
		this.tpAmb = value;
	}

	public String getVerAplic() {
		return verAplic;
	}

	public void setVerAplic(String value) {
		this.verAplic = value;
	}

	public String getCStat() {
		return cStat;
	}

	public void setCStat(String value) {
		this.cStat = value;
	}

	public String getXMotivo() {
		return xMotivo;
	}

	public void setXMotivo(String value) {
		this.xMotivo = value;
	}

	public String getCUF() {
		return cuf;
	}

	public void setCUF(String value) {
		this.cuf = value;
	}

	public String getDhRecbto() {
		return dhRecbto;
	}

	public void setDhRecbto(String value) {
		this.dhRecbto = value;
	}

	public InfRec getInfRec() {
		return infRec;
	}

	public void setInfRec(InfRec value) {
		this.infRec = value;
	}

	public ProtNFe getProtNFe() {
		return protNFe;
	}

	public void setProtNFe(ProtNFe value) {
		this.protNFe = value;
	}

	public String getVersao() {
		return versao;
	}

	public void setVersao(String value) {
		this.versao = value;
	}

	// Receipt block with an empty type name, holding the required elements nRec and tMed in that
	// declared order.
	@XmlType(name = "", propOrder = { "nRec", "tMed" })
	public static class InfRec {

		@XmlElement(required = true)
		protected String nRec;
		@XmlElement(required = true)
		protected String tMed;

		public String getNRec() {
			return nRec;
		}

		public void setNRec(String value) {
			this.nRec = value;
		}

		public String getTMed() {
			return tMed;
		}

		public void setTMed(String value) {
			this.tMed = value;
		}

	}

}
