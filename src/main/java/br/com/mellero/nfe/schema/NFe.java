/*
 * Models, as a tree of nested classes, the document body that XmlUtil turns into XML: NFe holds
 * infNFe and infNFeSupl, and infNFe holds the ide, emit, dest, det items, total, transp, pag,
 * infAdic and infRespTec groups. Each class lists its children in XmlType.propOrder, which fixes
 * the written order, and field annotations fix tags that must not depend on getter names. Every
 * value is a String kept as given, so formatting, rounding and totals are the caller's job. The
 * det and detPag lists are created on first get and have no setters, and the ICMS setters keep at
 * most one tax group set.
 */
package br.com.mellero.nfe.schema;

import br.com.mellero.nfe.anotacao.XmlElement;
import br.com.mellero.nfe.anotacao.XmlType;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Java class for the NFe element of the NF-e 4.00 layout, limited to the groups an NFC-e uses.
 */
@XmlType(name = "NFe", propOrder = { "infNFe", "infNFeSupl" })
public class NFe {

	// propOrder writes infNFe before infNFeSupl; both start null and are assigned whole through
	// the setters below.
	protected InfNFe infNFe;
	protected InfNFeSupl infNFeSupl;

	public InfNFe getInfNFe() { return infNFe; }
	public void setInfNFe(InfNFe value) { this.infNFe = value; }
	public InfNFeSupl getInfNFeSupl() { return infNFeSupl; }
	public void setInfNFeSupl(InfNFeSupl value) { this.infNFeSupl = value; }

	// Written as <infNFe>; XmlUtil adds the versao and Id attributes after serialization.
	@XmlType(name = "", propOrder = { "ide", "emit", "dest", "det", "total", "transp", "pag", "infAdic",
			"infRespTec" })
	public static class InfNFe {

		// Each field is matched to a propOrder entry by its name, ignoring case. Renaming a field,
		// for example det, therefore needs the same rename in propOrder.
		protected Ide ide;
		protected Emit emit;
		protected Dest dest;
		// Det has no nItem field because XmlUtil numbers the items afterwards, so callers only add
		// Det objects to this list.
		protected List<Det> det;
		protected Total total;
		protected Transp transp;
		protected Pag pag;
		protected InfAdic infAdic;
		// The annotation fixes the camel-case tag infRespTec, independent of the getter
		// getInfRespTec.
		@XmlElement(name = "infRespTec")
		protected InfRespTec infRespTec;

		public Ide getIde() { return ide; }
		public void setIde(Ide value) { this.ide = value; }
		public Emit getEmit() { return emit; }
		public void setEmit(Emit value) { this.emit = value; }
		public Dest getDest() { return dest; }
		public void setDest(Dest value) { this.dest = value; }
		// Creates the list on the first call and returns that same instance afterwards, so it
		// never returns null and callers add items through it. There is no setter, and even a
		// read-only call leaves an empty list in the field.
		public List<Det> getDet() {
			if (det == null) {
				det = new ArrayList<Det>();
			}
			return det;
		}
		public Total getTotal() { return total; }
		public void setTotal(Total value) { this.total = value; }
		public Transp getTransp() { return transp; }
		public void setTransp(Transp value) { this.transp = value; }
		public Pag getPag() { return pag; }
		public void setPag(Pag value) { this.pag = value; }
		public InfAdic getInfAdic() { return infAdic; }
		public void setInfAdic(InfAdic value) { this.infAdic = value; }
		public InfRespTec getInfRespTec() { return infRespTec; }
		public void setInfRespTec(InfRespTec value) { this.infRespTec = value; }

		// The 19 fields follow propOrder one for one, and none is annotated, so every tag comes
		// from a getter. cUF takes the two-digit state code: for example, UF.getCodigo("PR") gives
		// "41".
		@XmlType(name = "", propOrder = { "cUF", "cNF", "natOp", "mod", "serie", "nNF", "dhEmi", "tpNF",
				"idDest", "cMunFG", "tpImp", "tpEmis", "cDV", "tpAmb", "finNFe", "indFinal", "indPres",
				"procEmi", "verProc" })
		public static class Ide {

			protected String cUF;
			protected String cNF;
			protected String natOp;
			protected String mod;
			protected String serie;
			protected String nNF;
			// Kept as plain text with no date type or formatter involved, so this class never
			// reformats the timestamp the caller sets.
			protected String dhEmi;
			protected String tpNF;
			protected String idDest;
			protected String cMunFG;
			protected String tpImp;
			protected String tpEmis;
			protected String cDV;
			protected String tpAmb;
			protected String finNFe;
			protected String indFinal;
			protected String indPres;
			protected String procEmi;
			protected String verProc;

			// The getters keep the casing after "get" (getCUF, getCNF, getCMunFG) because they are
			// the source of the tags for these unannotated fields.
			public String getCUF() { return cUF; }
			public void setCUF(String value) { this.cUF = value; }
			public String getCNF() { return cNF; }
			public void setCNF(String value) { this.cNF = value; }
			public String getNatOp() { return natOp; }
			public void setNatOp(String value) { this.natOp = value; }
			public String getMod() { return mod; }
			public void setMod(String value) { this.mod = value; }
			public String getSerie() { return serie; }
			public void setSerie(String value) { this.serie = value; }
			public String getNNF() { return nNF; }
			public void setNNF(String value) { this.nNF = value; }
			public String getDhEmi() { return dhEmi; }
			public void setDhEmi(String value) { this.dhEmi = value; }
			public String getTpNF() { return tpNF; }
			public void setTpNF(String value) { this.tpNF = value; }
			public String getIdDest() { return idDest; }
			public void setIdDest(String value) { this.idDest = value; }
			public String getCMunFG() { return cMunFG; }
			public void setCMunFG(String value) { this.cMunFG = value; }
			public String getTpImp() { return tpImp; }
			public void setTpImp(String value) { this.tpImp = value; }
			public String getTpEmis() { return tpEmis; }
			public void setTpEmis(String value) { this.tpEmis = value; }
			public String getCDV() { return cDV; }
			public void setCDV(String value) { this.cDV = value; }
			public String getTpAmb() { return tpAmb; }
			public void setTpAmb(String value) { this.tpAmb = value; }
			public String getFinNFe() { return finNFe; }
			public void setFinNFe(String value) { this.finNFe = value; }
			public String getIndFinal() { return indFinal; }
			public void setIndFinal(String value) { this.indFinal = value; }
			public String getIndPres() { return indPres; }
			public void setIndPres(String value) { this.indPres = value; }
			public String getProcEmi() { return procEmi; }
			public void setProcEmi(String value) { this.procEmi = value; }
			public String getVerProc() { return verProc; }
			public void setVerProc(String value) { this.verProc = value; }
		}

		// CNPJ, enderEmit, IE and CRT carry explicit tags; only xNome and xFant take theirs from
		// getters. propOrder places the address between xFant and IE.
		@XmlType(name = "", propOrder = { "cnpj", "xNome", "xFant", "enderEmit", "ie", "crt" })
		public static class Emit {

			@XmlElement(name = "CNPJ")
			protected String cnpj;
			protected String xNome;
			protected String xFant;
			// The nested EnderEmit's own propOrder decides the order of its eleven children inside
			// this element.
			@XmlElement(name = "enderEmit")
			protected EnderEmit enderEmit;
			@XmlElement(name = "IE")
			protected String ie;
			@XmlElement(name = "CRT")
			protected String crt;

			public String getCNPJ() { return cnpj; }
			public void setCNPJ(String value) { this.cnpj = value; }
			public String getXNome() { return xNome; }
			public void setXNome(String value) { this.xNome = value; }
			public String getXFant() { return xFant; }
			public void setXFant(String value) { this.xFant = value; }
			public EnderEmit getEnderEmit() { return enderEmit; }
			public void setEnderEmit(EnderEmit value) { this.enderEmit = value; }
			public String getIE() { return ie; }
			public void setIE(String value) { this.ie = value; }
			public String getCRT() { return crt; }
			public void setCRT(String value) { this.crt = value; }
		}

		// propOrder writes CNPJ, then CPF, xNome, enderDest, indIEDest and IE. Four of the six
		// fields carry explicit tags, and xNome and indIEDest take theirs from getters.
		@XmlType(name = "", propOrder = { "cnpj", "cpf", "xNome", "enderDest", "indIEDest", "ie" })
		public static class Dest {

			@XmlElement(name = "CNPJ")
			protected String cnpj;
			@XmlElement(name = "CPF")
			protected String cpf;
			protected String xNome;
			// Typed Endereco, which has no cMun, cPais, xPais or fone, unlike the issuer's
			// EnderEmit.
			@XmlElement(name = "enderDest")
			protected Endereco enderDest;
			protected String indIEDest;
			@XmlElement(name = "IE")
			protected String ie;

			public String getCNPJ() { return cnpj; }
			public void setCNPJ(String value) { this.cnpj = value; }
			public String getCPF() { return cpf; }
			public void setCPF(String value) { this.cpf = value; }
			public String getXNome() { return xNome; }
			public void setXNome(String value) { this.xNome = value; }
			public Endereco getEnderDest() { return enderDest; }
			public void setEnderDest(Endereco value) { this.enderDest = value; }
			public String getIndIEDest() { return indIEDest; }
			public void setIndIEDest(String value) { this.indIEDest = value; }
			public String getIE() { return ie; }
			public void setIE(String value) { this.ie = value; }
		}

		// List item: the tag comes from the type name; XmlUtil numbers nItem afterwards.
		@XmlType(name = "det", propOrder = { "prod", "imposto" })
		public static class Det {

			// prod comes before imposto in propOrder. Both start null and are replaced whole by
			// the setters.
			protected Prod prod;
			protected Imposto imposto;

			public Prod getProd() { return prod; }
			public void setProd(Prod value) { this.prod = value; }
			public Imposto getImposto() { return imposto; }
			public void setImposto(Imposto value) { this.imposto = value; }

			// The 18 propOrder entries mix fixed uppercase tags (NCM, CEST, EXTIPI, CFOP) with
			// getter-derived ones. The Trib fields repeat cEAN, uCom, qCom and vUnCom as separate
			// values, and comb is written last.
			@XmlType(name = "", propOrder = { "cProd", "cEAN", "xProd", "ncm", "cest", "cBenef", "extipi",
					"cfop", "uCom", "qCom", "vUnCom", "vProd", "cEANTrib", "uTrib", "qTrib", "vUnTrib",
					"indTot", "comb" })
			public static class Prod {

				protected String cProd;
				protected String cEAN;
				protected String xProd;
				@XmlElement(name = "NCM")
				protected String ncm;
				@XmlElement(name = "CEST")
				protected String cest;
				protected String cBenef;
				@XmlElement(name = "EXTIPI")
				protected String extipi;
				@XmlElement(name = "CFOP")
				protected String cfop;
				protected String uCom;
				// Quantities and values are text, so the decimal places and separator are the
				// caller's. Nothing here derives one value from another, and vProd is never
				// computed from qCom and vUnCom.
				protected String qCom;
				protected String vUnCom;
				protected String vProd;
				protected String cEANTrib;
				protected String uTrib;
				protected String qTrib;
				protected String vUnTrib;
				protected String indTot;
				protected Comb comb;

				public String getCProd() { return cProd; }
				public void setCProd(String value) { this.cProd = value; }
				public String getCEAN() { return cEAN; }
				public void setCEAN(String value) { this.cEAN = value; }
				public String getXProd() { return xProd; }
				public void setXProd(String value) { this.xProd = value; }
				public String getNCM() { return ncm; }
				public void setNCM(String value) { this.ncm = value; }
				public String getCEST() { return cest; }
				public void setCEST(String value) { this.cest = value; }
				public String getCBenef() { return cBenef; }
				public void setCBenef(String value) { this.cBenef = value; }
				public String getEXTIPI() { return extipi; }
				public void setEXTIPI(String value) { this.extipi = value; }
				public String getCFOP() { return cfop; }
				public void setCFOP(String value) { this.cfop = value; }
				public String getUCom() { return uCom; }
				public void setUCom(String value) { this.uCom = value; }
				public String getQCom() { return qCom; }
				public void setQCom(String value) { this.qCom = value; }
				public String getVUnCom() { return vUnCom; }
				public void setVUnCom(String value) { this.vUnCom = value; }
				public String getVProd() { return vProd; }
				public void setVProd(String value) { this.vProd = value; }
				public String getCEANTrib() { return cEANTrib; }
				public void setCEANTrib(String value) { this.cEANTrib = value; }
				public String getUTrib() { return uTrib; }
				public void setUTrib(String value) { this.uTrib = value; }
				public String getQTrib() { return qTrib; }
				public void setQTrib(String value) { this.qTrib = value; }
				public String getVUnTrib() { return vUnTrib; }
				public void setVUnTrib(String value) { this.vUnTrib = value; }
				public String getIndTot() { return indTot; }
				public void setIndTot(String value) { this.indTot = value; }
				public Comb getComb() { return comb; }
				public void setComb(Comb value) { this.comb = value; }

				// Three children in propOrder; ufCons is typed Uf and written with the fixed tag
				// UFCons.
				@XmlType(name = "", propOrder = { "cProdANP", "descANP", "ufCons" })
				public static class Comb {

					protected String cProdANP;
					protected String descANP;
					@XmlElement(name = "UFCons")
					protected Uf ufCons;

					public String getCProdANP() { return cProdANP; }
					public void setCProdANP(String value) { this.cProdANP = value; }
					public String getDescANP() { return descANP; }
					public void setDescANP(String value) { this.descANP = value; }
					public Uf getUFCons() { return ufCons; }
					public void setUFCons(Uf value) { this.ufCons = value; }
				}
			}

			// Holds one ICMS, one PIS and one COFINS wrapper, each with an uppercase tag. The
			// choice of group inside each wrapper is made in the wrapper, not here.
			@XmlType(name = "", propOrder = { "icms", "pis", "cofins" })
			public static class Imposto {

				@XmlElement(name = "ICMS")
				protected ICMS icms;
				@XmlElement(name = "PIS")
				protected PIS pis;
				@XmlElement(name = "COFINS")
				protected COFINS cofins;

				public ICMS getIcms() { return icms; }
				public void setIcms(ICMS value) { this.icms = value; }
				public PIS getPis() { return pis; }
				public void setPis(PIS value) { this.pis = value; }
				public COFINS getCofins() { return cofins; }
				public void setCofins(COFINS value) { this.cofins = value; }

				// There are eight alternative groups: five carry a CST field and three a CSOSN
				// field. They stay mutually exclusive only through the setters below, since each
				// calls limpa before assigning; the protected fields themselves carry no such
				// guard.
				@XmlType(name = "", propOrder = { "icms00", "icms20", "icms40", "icms60", "icms90",
						"icmssn102", "icmssn500", "icmssn900" })
				public static class ICMS {

					@XmlElement(name = "ICMS00")
					protected ICMS00 icms00;
					@XmlElement(name = "ICMS20")
					protected ICMS20 icms20;
					@XmlElement(name = "ICMS40")
					protected ICMS40 icms40;
					@XmlElement(name = "ICMS60")
					protected ICMS60 icms60;
					@XmlElement(name = "ICMS90")
					protected ICMS90 icms90;
					@XmlElement(name = "ICMSSN102")
					protected ICMSSN102 icmssn102;
					@XmlElement(name = "ICMSSN500")
					protected ICMSSN500 icmssn500;
					@XmlElement(name = "ICMSSN900")
					protected ICMSSN900 icmssn900;

					public ICMS00 getICMS00() { return icms00; }
					// Example: setICMS00(a) followed by setICMS40(b) leaves icms00 null and icms40
					// holding b. setICMS40(null) leaves all eight null. The getters never clear
					// anything.
					public void setICMS00(ICMS00 value) { limpa(); this.icms00 = value; }
					public ICMS20 getICMS20() { return icms20; }
					public void setICMS20(ICMS20 value) { limpa(); this.icms20 = value; }
					public ICMS40 getICMS40() { return icms40; }
					public void setICMS40(ICMS40 value) { limpa(); this.icms40 = value; }
					public ICMS60 getICMS60() { return icms60; }
					public void setICMS60(ICMS60 value) { limpa(); this.icms60 = value; }
					public ICMS90 getICMS90() { return icms90; }
					public void setICMS90(ICMS90 value) { limpa(); this.icms90 = value; }
					public ICMSSN102 getICMSSN102() { return icmssn102; }
					public void setICMSSN102(ICMSSN102 value) { limpa(); this.icmssn102 = value; }
					public ICMSSN500 getICMSSN500() { return icmssn500; }
					public void setICMSSN500(ICMSSN500 value) { limpa(); this.icmssn500 = value; }
					public ICMSSN900 getICMSSN900() { return icmssn900; }
					public void setICMSSN900(ICMSSN900 value) { limpa(); this.icmssn900 = value; }

					// A choice in the layout: setting a group drops the one set before.
					private void limpa() {
						// A new group needs its field nulled here, a setter that calls limpa, and
						// an entry in propOrder. Otherwise two groups could be set at the same
						// time.
						icms00 = null; icms20 = null; icms40 = null; icms60 = null; icms90 = null;
						icmssn102 = null; icmssn500 = null; icmssn900 = null;
					}

					// orig comes first, then CST; vICMS is stored as given and is not computed
					// from vBC and pICMS here.
					@XmlType(name = "", propOrder = { "orig", "cst", "modBC", "vBC", "pICMS", "vICMS" })
					public static class ICMS00 {

						protected String orig;
						@XmlElement(name = "CST")
						protected String cst;
						protected String modBC;
						protected String vBC;
						protected String pICMS;
						protected String vICMS;

						public String getOrig() { return orig; }
						public void setOrig(String value) { this.orig = value; }
						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
						public String getModBC() { return modBC; }
						public void setModBC(String value) { this.modBC = value; }
						public String getVBC() { return vBC; }
						public void setVBC(String value) { this.vBC = value; }
						public String getPICMS() { return pICMS; }
						public void setPICMS(String value) { this.pICMS = value; }
						public String getVICMS() { return vICMS; }
						public void setVICMS(String value) { this.vICMS = value; }
					}

					// Same as ICMS00 with pRedBC inserted between modBC and vBC. No reduction is
					// applied here, so vBC is exactly what the caller passes.
					@XmlType(name = "", propOrder = { "orig", "cst", "modBC", "pRedBC", "vBC", "pICMS",
							"vICMS" })
					public static class ICMS20 {

						protected String orig;
						@XmlElement(name = "CST")
						protected String cst;
						protected String modBC;
						protected String pRedBC;
						protected String vBC;
						protected String pICMS;
						protected String vICMS;

						public String getOrig() { return orig; }
						public void setOrig(String value) { this.orig = value; }
						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
						public String getModBC() { return modBC; }
						public void setModBC(String value) { this.modBC = value; }
						public String getPRedBC() { return pRedBC; }
						public void setPRedBC(String value) { this.pRedBC = value; }
						public String getVBC() { return vBC; }
						public void setVBC(String value) { this.vBC = value; }
						public String getPICMS() { return pICMS; }
						public void setPICMS(String value) { this.pICMS = value; }
						public String getVICMS() { return vICMS; }
						public void setVICMS(String value) { this.vICMS = value; }
					}

					// Carries only orig and CST.
					@XmlType(name = "", propOrder = { "orig", "cst" })
					public static class ICMS40 {

						protected String orig;
						@XmlElement(name = "CST")
						protected String cst;

						public String getOrig() { return orig; }
						public void setOrig(String value) { this.orig = value; }
						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
					}

					// After orig and CST come four effective-value fields, each stored as the
					// caller's text.
					@XmlType(name = "", propOrder = { "orig", "cst", "pRedBCEfet", "vBCEfet", "pICMSEfet",
							"vICMSEfet" })
					public static class ICMS60 {

						protected String orig;
						@XmlElement(name = "CST")
						protected String cst;
						protected String pRedBCEfet;
						protected String vBCEfet;
						protected String pICMSEfet;
						protected String vICMSEfet;

						public String getOrig() { return orig; }
						public void setOrig(String value) { this.orig = value; }
						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
						public String getPRedBCEfet() { return pRedBCEfet; }
						public void setPRedBCEfet(String value) { this.pRedBCEfet = value; }
						public String getVBCEfet() { return vBCEfet; }
						public void setVBCEfet(String value) { this.vBCEfet = value; }
						public String getPICMSEfet() { return pICMSEfet; }
						public void setPICMSEfet(String value) { this.pICMSEfet = value; }
						public String getVICMSEfet() { return vICMSEfet; }
						public void setVICMSEfet(String value) { this.vICMSEfet = value; }
					}

					// Declares the same two fields as ICMS40, so in this model the two differ only
					// in the tag ICMS writes for them.
					@XmlType(name = "", propOrder = { "orig", "cst" })
					public static class ICMS90 {

						protected String orig;
						@XmlElement(name = "CST")
						protected String cst;

						public String getOrig() { return orig; }
						public void setOrig(String value) { this.orig = value; }
						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
					}

					// Writes a CSOSN tag in place of CST, as ICMSSN500 and ICMSSN900 also do.
					@XmlType(name = "", propOrder = { "orig", "csosn" })
					public static class ICMSSN102 {

						protected String orig;
						@XmlElement(name = "CSOSN")
						protected String csosn;

						public String getOrig() { return orig; }
						public void setOrig(String value) { this.orig = value; }
						public String getCSOSN() { return csosn; }
						public void setCSOSN(String value) { this.csosn = value; }
					}

					// Has the same four effective-value fields as ICMS60, but with CSOSN in second
					// place.
					@XmlType(name = "", propOrder = { "orig", "csosn", "pRedBCEfet", "vBCEfet", "pICMSEfet",
							"vICMSEfet" })
					public static class ICMSSN500 {

						protected String orig;
						@XmlElement(name = "CSOSN")
						protected String csosn;
						protected String pRedBCEfet;
						protected String vBCEfet;
						protected String pICMSEfet;
						protected String vICMSEfet;

						public String getOrig() { return orig; }
						public void setOrig(String value) { this.orig = value; }
						public String getCSOSN() { return csosn; }
						public void setCSOSN(String value) { this.csosn = value; }
						public String getPRedBCEfet() { return pRedBCEfet; }
						public void setPRedBCEfet(String value) { this.pRedBCEfet = value; }
						public String getVBCEfet() { return vBCEfet; }
						public void setVBCEfet(String value) { this.vBCEfet = value; }
						public String getPICMSEfet() { return pICMSEfet; }
						public void setPICMSEfet(String value) { this.pICMSEfet = value; }
						public String getVICMSEfet() { return vICMSEfet; }
						public void setVICMSEfet(String value) { this.vICMSEfet = value; }
					}

					// Carries only orig and CSOSN.
					@XmlType(name = "", propOrder = { "orig", "csosn" })
					public static class ICMSSN900 {

						protected String orig;
						@XmlElement(name = "CSOSN")
						protected String csosn;

						public String getOrig() { return orig; }
						public void setOrig(String value) { this.orig = value; }
						public String getCSOSN() { return csosn; }
						public void setCSOSN(String value) { this.csosn = value; }
					}
				}

				// propOrder writes PISAliq, PISQtde, PISNT and PISOutr in that order, each with a
				// fixed uppercase tag.
				@XmlType(name = "", propOrder = { "pisAliq", "pisQtde", "pisnt", "pisOutr" })
				public static class PIS {

					@XmlElement(name = "PISAliq")
					protected PISAliq pisAliq;
					@XmlElement(name = "PISQtde")
					protected PISQtde pisQtde;
					@XmlElement(name = "PISNT")
					protected PISNT pisnt;
					@XmlElement(name = "PISOutr")
					protected PISOutr pisOutr;

					public PISAliq getPISAliq() { return pisAliq; }
					public void setPISAliq(PISAliq value) { this.pisAliq = value; }
					public PISQtde getPISQtde() { return pisQtde; }
					public void setPISQtde(PISQtde value) { this.pisQtde = value; }
					public PISNT getPISNT() { return pisnt; }
					public void setPISNT(PISNT value) { this.pisnt = value; }
					public PISOutr getPISOutr() { return pisOutr; }
					public void setPISOutr(PISOutr value) { this.pisOutr = value; }

					// vPIS is text and is not derived from vBC and pPIS here.
					@XmlType(name = "", propOrder = { "cst", "vBC", "pPIS", "vPIS" })
					public static class PISAliq {

						@XmlElement(name = "CST")
						protected String cst;
						protected String vBC;
						protected String pPIS;
						protected String vPIS;

						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
						public String getVBC() { return vBC; }
						public void setVBC(String value) { this.vBC = value; }
						public String getPPIS() { return pPIS; }
						public void setPPIS(String value) { this.pPIS = value; }
						public String getVPIS() { return vPIS; }
						public void setVPIS(String value) { this.vPIS = value; }
					}

					// qBCProd and vAliqProd stand where PISAliq has vBC and pPIS, and vPIS stays
					// last.
					@XmlType(name = "", propOrder = { "cst", "qBCProd", "vAliqProd", "vPIS" })
					public static class PISQtde {

						@XmlElement(name = "CST")
						protected String cst;
						protected String qBCProd;
						protected String vAliqProd;
						protected String vPIS;

						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
						public String getQBCProd() { return qBCProd; }
						public void setQBCProd(String value) { this.qBCProd = value; }
						public String getVAliqProd() { return vAliqProd; }
						public void setVAliqProd(String value) { this.vAliqProd = value; }
						public String getVPIS() { return vPIS; }
						public void setVPIS(String value) { this.vPIS = value; }
					}

					// Writes only the CST element.
					@XmlType(name = "", propOrder = { "cst" })
					public static class PISNT {

						@XmlElement(name = "CST")
						protected String cst;

						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
					}

					// Has the same four fields and order as PISAliq, under its own tag.
					@XmlType(name = "", propOrder = { "cst", "vBC", "pPIS", "vPIS" })
					public static class PISOutr {

						@XmlElement(name = "CST")
						protected String cst;
						protected String vBC;
						protected String pPIS;
						protected String vPIS;

						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
						public String getVBC() { return vBC; }
						public void setVBC(String value) { this.vBC = value; }
						public String getPPIS() { return pPIS; }
						public void setPPIS(String value) { this.pPIS = value; }
						public String getVPIS() { return vPIS; }
						public void setVPIS(String value) { this.vPIS = value; }
					}
				}

				// Mirrors PIS group for group, with COFINS in the tag and field names and the same
				// propOrder shape.
				@XmlType(name = "", propOrder = { "cofinsAliq", "cofinsQtde", "cofinsnt", "cofinsOutr" })
				public static class COFINS {

					@XmlElement(name = "COFINSAliq")
					protected COFINSAliq cofinsAliq;
					@XmlElement(name = "COFINSQtde")
					protected COFINSQtde cofinsQtde;
					@XmlElement(name = "COFINSNT")
					protected COFINSNT cofinsnt;
					@XmlElement(name = "COFINSOutr")
					protected COFINSOutr cofinsOutr;

					public COFINSAliq getCOFINSAliq() { return cofinsAliq; }
					public void setCOFINSAliq(COFINSAliq value) { this.cofinsAliq = value; }
					public COFINSQtde getCOFINSQtde() { return cofinsQtde; }
					public void setCOFINSQtde(COFINSQtde value) { this.cofinsQtde = value; }
					public COFINSNT getCOFINSNT() { return cofinsnt; }
					public void setCOFINSNT(COFINSNT value) { this.cofinsnt = value; }
					public COFINSOutr getCOFINSOutr() { return cofinsOutr; }
					public void setCOFINSOutr(COFINSOutr value) { this.cofinsOutr = value; }

					// Has the shape of PISAliq with pCOFINS and vCOFINS; vCOFINS is not computed
					// here.
					@XmlType(name = "", propOrder = { "cst", "vBC", "pCOFINS", "vCOFINS" })
					public static class COFINSAliq {

						@XmlElement(name = "CST")
						protected String cst;
						protected String vBC;
						protected String pCOFINS;
						protected String vCOFINS;

						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
						public String getVBC() { return vBC; }
						public void setVBC(String value) { this.vBC = value; }
						public String getPCOFINS() { return pCOFINS; }
						public void setPCOFINS(String value) { this.pCOFINS = value; }
						public String getVCOFINS() { return vCOFINS; }
						public void setVCOFINS(String value) { this.vCOFINS = value; }
					}

					// qBCProd and vAliqProd precede vCOFINS, as in PISQtde.
					@XmlType(name = "", propOrder = { "cst", "qBCProd", "vAliqProd", "vCOFINS" })
					public static class COFINSQtde {

						@XmlElement(name = "CST")
						protected String cst;
						protected String qBCProd;
						protected String vAliqProd;
						protected String vCOFINS;

						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
						public String getQBCProd() { return qBCProd; }
						public void setQBCProd(String value) { this.qBCProd = value; }
						public String getVAliqProd() { return vAliqProd; }
						public void setVAliqProd(String value) { this.vAliqProd = value; }
						public String getVCOFINS() { return vCOFINS; }
						public void setVCOFINS(String value) { this.vCOFINS = value; }
					}

					// Writes only the CST element.
					@XmlType(name = "", propOrder = { "cst" })
					public static class COFINSNT {

						@XmlElement(name = "CST")
						protected String cst;

						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
					}

					// Has the same fields and order as COFINSAliq, under its own tag.
					@XmlType(name = "", propOrder = { "cst", "vBC", "pCOFINS", "vCOFINS" })
					public static class COFINSOutr {

						@XmlElement(name = "CST")
						protected String cst;
						protected String vBC;
						protected String pCOFINS;
						protected String vCOFINS;

						public String getCST() { return cst; }
						public void setCST(String value) { this.cst = value; }
						public String getVBC() { return vBC; }
						public void setVBC(String value) { this.vBC = value; }
						public String getPCOFINS() { return pCOFINS; }
						public void setPCOFINS(String value) { this.pCOFINS = value; }
						public String getVCOFINS() { return vCOFINS; }
						public void setVCOFINS(String value) { this.vCOFINS = value; }
					}
				}
			}
		}

		// Has a single ICMSTot child. Nothing here sums the det items, so every total is set by
		// the caller.
		@XmlType(name = "", propOrder = { "icmsTot" })
		public static class Total {

			@XmlElement(name = "ICMSTot")
			protected ICMSTot icmsTot;

			public ICMSTot getICMSTot() { return icmsTot; }
			public void setICMSTot(ICMSTot value) { this.icmsTot = value; }

			// Twenty totals in a fixed propOrder. Each is text the caller supplies, such as "0.00"
			// for a zero amount, and none is derived from another, so vNF is not computed from
			// vProd, vDesc or the tax totals.
			@XmlType(name = "", propOrder = { "vBC", "vICMS", "vICMSDeson", "vFCP", "vBCST", "vST", "vFCPST",
					"vFCPSTRet", "vProd", "vFrete", "vSeg", "vDesc", "vII", "vIPI", "vIPIDevol", "vPIS",
					"vCOFINS", "vOutro", "vNF", "vTotTrib" })
			public static class ICMSTot {

				protected String vBC;
				protected String vICMS;
				protected String vICMSDeson;
				protected String vFCP;
				protected String vBCST;
				protected String vST;
				protected String vFCPST;
				protected String vFCPSTRet;
				protected String vProd;
				protected String vFrete;
				protected String vSeg;
				protected String vDesc;
				protected String vII;
				protected String vIPI;
				protected String vIPIDevol;
				protected String vPIS;
				protected String vCOFINS;
				protected String vOutro;
				protected String vNF;
				protected String vTotTrib;

				public String getVBC() { return vBC; }
				public void setVBC(String value) { this.vBC = value; }
				public String getVICMS() { return vICMS; }
				public void setVICMS(String value) { this.vICMS = value; }
				public String getVICMSDeson() { return vICMSDeson; }
				public void setVICMSDeson(String value) { this.vICMSDeson = value; }
				public String getVFCP() { return vFCP; }
				public void setVFCP(String value) { this.vFCP = value; }
				public String getVBCST() { return vBCST; }
				public void setVBCST(String value) { this.vBCST = value; }
				public String getVST() { return vST; }
				public void setVST(String value) { this.vST = value; }
				public String getVFCPST() { return vFCPST; }
				public void setVFCPST(String value) { this.vFCPST = value; }
				public String getVFCPSTRet() { return vFCPSTRet; }
				public void setVFCPSTRet(String value) { this.vFCPSTRet = value; }
				public String getVProd() { return vProd; }
				public void setVProd(String value) { this.vProd = value; }
				public String getVFrete() { return vFrete; }
				public void setVFrete(String value) { this.vFrete = value; }
				public String getVSeg() { return vSeg; }
				public void setVSeg(String value) { this.vSeg = value; }
				public String getVDesc() { return vDesc; }
				public void setVDesc(String value) { this.vDesc = value; }
				public String getVII() { return vII; }
				public void setVII(String value) { this.vII = value; }
				public String getVIPI() { return vIPI; }
				public void setVIPI(String value) { this.vIPI = value; }
				public String getVIPIDevol() { return vIPIDevol; }
				public void setVIPIDevol(String value) { this.vIPIDevol = value; }
				public String getVPIS() { return vPIS; }
				public void setVPIS(String value) { this.vPIS = value; }
				public String getVCOFINS() { return vCOFINS; }
				public void setVCOFINS(String value) { this.vCOFINS = value; }
				public String getVOutro() { return vOutro; }
				public void setVOutro(String value) { this.vOutro = value; }
				public String getVNF() { return vNF; }
				public void setVNF(String value) { this.vNF = value; }
				public String getVTotTrib() { return vTotTrib; }
				public void setVTotTrib(String value) { this.vTotTrib = value; }
			}
		}

		// Carries only modFrete.
		@XmlType(name = "", propOrder = { "modFrete" })
		public static class Transp {

			protected String modFrete;

			public String getModFrete() { return modFrete; }
			public void setModFrete(String value) { this.modFrete = value; }
		}

		// The detPag items are written before vTroco. Each DetPag is tagged detPag from its
		// XmlType name, not from a getter.
		@XmlType(name = "", propOrder = { "detPag", "vTroco" })
		public static class Pag {

			protected List<DetPag> detPag;
			protected String vTroco;

			// Works as getDet does: the list is created on the first call, is never null and has
			// no setter, so payments are added through the returned list.
			public List<DetPag> getDetPag() {
				if (detPag == null) {
					detPag = new ArrayList<DetPag>();
				}
				return detPag;
			}
			public String getVTroco() { return vTroco; }
			public void setVTroco(String value) { this.vTroco = value; }

			// tPag, xPag and vPag are text. card is the last child, starts null and holds the Card
			// group.
			@XmlType(name = "detPag", propOrder = { "tPag", "xPag", "vPag", "card" })
			public static class DetPag {

				protected String tPag;
				protected String xPag;
				protected String vPag;
				protected Card card;

				public String getTPag() { return tPag; }
				public void setTPag(String value) { this.tPag = value; }
				public String getXPag() { return xPag; }
				public void setXPag(String value) { this.xPag = value; }
				public String getVPag() { return vPag; }
				public void setVPag(String value) { this.vPag = value; }
				public Card getCard() { return card; }
				public void setCard(Card value) { this.card = value; }

				// CNPJ is the only fixed tag here; tpIntegra, tBand and cAut take theirs from the
				// getters.
				@XmlType(name = "", propOrder = { "tpIntegra", "cnpj", "tBand", "cAut" })
				public static class Card {

					protected String tpIntegra;
					@XmlElement(name = "CNPJ")
					protected String cnpj;
					protected String tBand;
					protected String cAut;

					public String getTpIntegra() { return tpIntegra; }
					public void setTpIntegra(String value) { this.tpIntegra = value; }
					public String getCNPJ() { return cnpj; }
					public void setCNPJ(String value) { this.cnpj = value; }
					public String getTBand() { return tBand; }
					public void setTBand(String value) { this.tBand = value; }
					public String getCAut() { return cAut; }
					public void setCAut(String value) { this.cAut = value; }
				}
			}
		}

		@XmlType(name = "", propOrder = { "infCpl" })
		public static class InfAdic {

			// The only child of InfAdic, stored as the caller's text.
			protected String infCpl;

			public String getInfCpl() { return infCpl; }
			public void setInfCpl(String value) { this.infCpl = value; }
		}
	}

	// Filled after serialization: AutorizacaoSefazTask splices qrCode and urlChave in as text.
	@XmlType(name = "", propOrder = { "qrCode", "urlChave" })
	public static class InfNFeSupl {

		// propOrder writes qrCode before urlChave. Both start null, and the getters return them
		// unchanged.
		protected String qrCode;
		protected String urlChave;

		public String getQrCode() { return qrCode; }
		public void setQrCode(String value) { this.qrCode = value; }
		public String getUrlChave() { return urlChave; }
		public void setUrlChave(String value) { this.urlChave = value; }
	}
}
