package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlType;

/**
 * <p>
 * Java class for ProtNFe complex type.
 */
@XmlType(name = "ProtNFe", propOrder = { "infProt" })
public class ProtNFe {

	protected InfProt infProt;

	public InfProt getInfProt() { return infProt; }
	public void setInfProt(InfProt value) { this.infProt = value; }

	@XmlType(name = "", propOrder = { "tpAmb", "verAplic", "chNFe", "dhRecbto", "nProt", "digVal", "cStat",
			"xMotivo" })
	public static class InfProt {

		protected String tpAmb;
		protected String verAplic;
		protected String chNFe;
		protected String dhRecbto;
		protected String nProt;
		protected String digVal;
		protected String cStat;
		protected String xMotivo;

		public String getTpAmb() { return tpAmb; }
		public void setTpAmb(String value) { this.tpAmb = value; }
		public String getVerAplic() { return verAplic; }
		public void setVerAplic(String value) { this.verAplic = value; }
		public String getChNFe() { return chNFe; }
		public void setChNFe(String value) { this.chNFe = value; }
		public String getDhRecbto() { return dhRecbto; }
		public void setDhRecbto(String value) { this.dhRecbto = value; }
		public String getNProt() { return nProt; }
		public void setNProt(String value) { this.nProt = value; }
		public String getDigVal() { return digVal; }
		public void setDigVal(String value) { this.digVal = value; }
		public String getCStat() { return cStat; }
		public void setCStat(String value) { this.cStat = value; }
		public String getXMotivo() { return xMotivo; }
		public void setXMotivo(String value) { this.xMotivo = value; }
	}
}
