package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlEnum;
import br.com.mellero.nfe.anotacao.XmlType;

/**
 * <p>
 * Java class for Uf (TUf): state abbreviations, EX for abroad. XmlUtil writes the constant name.
 */
@XmlType(name = "Uf")
@XmlEnum
public enum Uf {

	/**
	 * Alphabetical, with EX last; ordinal() follows this listing and matches no numeric state
	 * code.
	 */
	AC, AL, AM, AP, BA, CE, DF, ES, GO, MA, MG, MS, MT, PA, PB, PE, PI, PR, RJ, RN, RO, RR, RS, SC, SE, SP, TO, EX;

	public String value() {
		return name();
	}

	// An unknown abbreviation throws IllegalArgumentException, a null one NullPointerException.
	public static Uf fromValue(String v) {
		return valueOf(v);
	}
}
