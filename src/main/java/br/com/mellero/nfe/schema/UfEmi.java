package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlEnum;
import br.com.mellero.nfe.anotacao.XmlType;

/**
 * <p>
 * Java class for UfEmi (TUfEmi): the states an issuer can be in, so without EX.
 */
@XmlType(name = "UfEmi")
@XmlEnum
public enum UfEmi {

	AC, AL, AM, AP, BA, CE, DF, ES, GO, MA, MG, MS, MT, PA, PB, PE, PI, PR, RJ, RN, RO, RR, RS, SC, SE, SP, TO;

	public String value() {
		return name();
	}

	/**
	 * As in Uf.fromValue, EX or an unknown abbreviation throws IllegalArgumentException, and null
	 * throws NullPointerException.
	 */
	public static UfEmi fromValue(String v) {
		return valueOf(v);
	}
}
