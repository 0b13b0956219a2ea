/*
 * Holds a vehicle's plate, state and RNTC in that declared element order, with accessors that
 * store and return values unchanged.
 */
package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlElement;
import br.com.mellero.nfe.anotacao.XmlType;

/**
 * <p>
 * Java class for Veiculo complex type.
 */
@XmlType(name = "Veiculo", propOrder = { "placa", "uf", "rntc" })
public class Veiculo {

	@XmlElement(required = true)
	protected String placa;
	// Element UF is typed as Uf rather than String, and its accessors are getUF and setUF.
	@XmlElement(name = "UF", required = true)
	protected Uf uf;
	// RNTC has no required flag, so it may stay null.
	@XmlElement(name = "RNTC")
	protected String rntc;

	public String getPlaca() {
		return placa;
	}

	public void setPlaca(String value) {
		this.placa = value;
	}

	public Uf getUF() {
		return uf;
	}

	public void setUF(Uf value) {
		this.uf = value;
	}

	public String getRNTC() {
		return rntc;
	}

	public void setRNTC(String value) {
		this.rntc = value;
	}

}
