package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for EnviNFe complex type.
 * Only the first NFe is written by XmlUtil.objectToXml, which also writes the envelope itself.
 */
@XmlType(name = "EnviNFe", propOrder = { "idLote", "indSinc", "nFe" })
public class EnviNFe {

	protected String idLote;
	protected String indSinc;
	protected List<NFe> nFe;

	public String getIdLote() { return idLote; }
	public void setIdLote(String value) { this.idLote = value; }
	public String getIndSinc() { return indSinc; }
	public void setIndSinc(String value) { this.indSinc = value; }
	// Never returns null: the list is created on first call. NFe objects are added to it, since
	// there is no setter.
	public List<NFe> getNFe() {
		if (nFe == null) {
			nFe = new ArrayList<NFe>();
		}
		return nFe;
	}
}
