/*
 * Builds and reads Brazilian electronic invoice (NF-e / NFC-e) XML as plain strings, and saves
 * results to external storage. objectToXml turns an EnviNFe object tree into an enviNFe request:
 * getElementoXML walks fields annotated with XmlType/XmlElement by reflection, and getNumeroNfce
 * inserts the access key into the infNFe Id. nfeFromXml goes the other way, pulling a stored
 * document back into an NfceCompleta with a streaming parser. The only shared state is the static
 * FORMATO_DATA_NFCE formatter, which both parses XML timestamps and produces new ones. Results can
 * be wrapped for storage by criaXmlSalvamento and written or zipped under the logidoc folder.
 */
package br.com.mellero.nfe.util;

import android.os.Environment;
import android.util.Log;

import br.com.mellero.nfe.anotacao.XmlElement;
import br.com.mellero.nfe.anotacao.XmlType;
import br.com.mellero.nfe.api.Endpoint;
import br.com.mellero.nfe.schema.EnderEmit;
import br.com.mellero.nfe.schema.Endereco;
import br.com.mellero.nfe.schema.EnviNFe;
import br.com.mellero.nfe.schema.NFe;
import br.com.mellero.nfe.schema.NfceCompleta;
import br.com.mellero.nfe.schema.Uf;
import br.com.mellero.nfe.schema.UfEmi;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.InputMismatchException;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * All members are static, and the class keeps no per-call state between methods.
 */
public class XmlUtil {
	
	/**
	 * Builds the event envelope by plain concatenation, so every argument is inserted verbatim
	 * with no escaping. idLote and nSeqEvento are fixed at 1, and xJust is fixed text.
	 */
	public static String getXmlCancelamento(String cOrgao, String chNFe, String nProt, String tpAmb, String cnpj, String dhEvento){
		
		final String idlote = "1";
		// The event Id is "ID110111", then the access key, then the two-digit sequence "01"; the
		// same 110111 code is repeated in tpEvento below.
		final String idEvento = "ID110111" + chNFe + "01";
		
		return "<envEvento xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"1.00\"><idLote>"+ idlote +"</idLote><evento xmlns=\"http://www.portalfiscal.inf.br/nfe\" versao=\"1.00\"><infEvento Id=\"" + idEvento + "\"><cOrgao>"+ cOrgao +"</cOrgao><tpAmb>"+ tpAmb +"</tpAmb><CNPJ>"+ cnpj +"</CNPJ><chNFe>"+ chNFe +"</chNFe><dhEvento>"+ dhEvento +"</dhEvento><tpEvento>110111</tpEvento><nSeqEvento>1</nSeqEvento><verEvento>1.00</verEvento><detEvento versao=\"1.00\"><descEvento>Cancelamento</descEvento><nProt>"+ nProt +"</nProt><xJust>nota fiscal emitida incorretamente</xJust></detEvento></infEvento></evento></envEvento>";
	}
	
	/**
	 * Pattern "yy" yields the last two digits of the year, and getMes yields the month padded to
	 * two digits; both feed the access key.
	 */
	private static String getAno(Date data){
		final SimpleDateFormat sdf = new SimpleDateFormat("yy");
		return sdf.format(data);
	}
	
	private static String getMes(Date data){
		final SimpleDateFormat sdf = new SimpleDateFormat("MM");
		return sdf.format(data);
	}

	/**
	 * Reformats an XML timestamp for printing as dd/MM/yyyy HH:mm:ss, going through dateFromXml.
	 */
	public static String getDataImpressao(String dataXml) {
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
		Date data = dateFromXml(dataXml);
		return simpleDateFormat.format(data);
	}

	/**
	 * Shared by dateFromXml for parsing and by getDataNfe() for output, so timestamps written by
	 * this class use the same pattern they are read with.
	 */
	public static final SimpleDateFormat FORMATO_DATA_NFCE = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZZZZZ");
	/**
	 * On a ParseException the stack trace is printed and null is returned, so callers receive null
	 * rather than an exception.
	 */
	public static Date dateFromXml(String data) {
		Date date = null;
		try {
			date = FORMATO_DATA_NFCE.parse(data);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
	}
	
	/**
	 * The ampersand is replaced first; otherwise the '&' of the entities added afterwards would be
	 * escaped again. For example, "A&B<1" becomes "A&amp;B&lt;1".
	 */
	private static String getStringFormatada(String string) {
		String stringFormatada = string
				.replaceAll("&", "&amp;")
				.replaceAll("<", "&lt;")
				.replaceAll(">", "&gt;")
				.replaceAll("\"", "&quot;")
				.replaceAll("'", "&apos;");
		
		return stringFormatada;
	}

	/**
	 * Only the first NFe in the list is serialized. The getters read by getNumeroNfce (cUF, dhEmi,
	 * emitter CNPJ, mod, serie, nNF, tpEmis, cNF, cDV) must already be filled in before this call,
	 * because the key is built here.
	 */
	public static String objectToXml(EnviNFe nfe) throws InvocationTargetException, IllegalAccessException, NoSuchMethodException{

		String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><enviNFe versao=\"4.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\"><idLote>1</idLote><indSinc>1</indSinc><NFe xmlns=\"http://www.portalfiscal.inf.br/nfe\">";
		
		xml += getElementoXML(nfe.getNFe().get(0));		
		// getElementoXML emits a bare <infNFe>, so the version and the Id "NFe" + access key are
		// added afterwards by text replacement.
		xml = xml.replace("<infNFe>", "<infNFe versao=\"4.00\" Id=\"NFe"+ XmlUtil.getNumeroNfce(nfe.getNFe().get(0)) +"\">");
		xml += "</NFe></enviNFe>";

		// Each pass rewrites only the first remaining bare <det>, and the rewritten tag no longer
		// matches "<det>", so the loop ends. Three items become nItem="1", "2" and "3" in document
		// order.
		int y = 1;
		while (xml.contains("<det>")) {

			xml = xml.replaceFirst("<det>", "<det nItem=\"" + y + "\">");
			y = y + 1;

			System.out.println("Item: " + y);
		}

		System.out.println(xml);
		return xml;
	}
	
	/**
	 * Strips "get" and lowercases the first letter, so "getCProd" gives "cProd".
	 */
	private static String getNomeTag(String nomeMetodo){
		
		String s = nomeMetodo.replace("get", "");
		return s.substring(0,1).toLowerCase() + s.substring(1);
	}
	
	/**
	 * Returns the fields in the order given by XmlType.propOrder, or null when the class has no
	 * XmlType. A propOrder name with no matching field leaves a null slot, which getElementoXML
	 * skips.
	 */
	private static Field[] getAtributosOrdenados(Class classe){
		
		if(classe.isAnnotationPresent(XmlType.class)){
			
			String[] ordem = ((XmlType)classe.getAnnotation(XmlType.class)).propOrder();
			Field[] atributos = new Field[ordem.length];
			
			for (int i = 0; i < ordem.length; i++) {
				
				for (Field atributo : classe.getDeclaredFields()) {
					
					// The comparison ignores case, so a propOrder entry "cProd" matches a field
					// named "CProd".
					if(atributo.getName().toLowerCase().equals(ordem[i].toLowerCase())){
						atributos[i] = atributo;
					}
				}
			}
			
			return atributos;
		}

		return null;
	}
	
	/**
	 * Tries three getter names in turn: "get" plus the capitalized field name, then "get" plus the
	 * capitalized XmlElement name, and finally "get" plus the raw field name when there is no
	 * XmlElement. Returns null when none of them exists.
	 */
	private static Method getMetodo(Object objeto, Field atributo){
		
		Method metodo;
		if(atributo==null){
			System.out.println();
		}
		String nomeMetodo = "get"+(atributo.getName().substring(0,1).toUpperCase())+atributo.getName().substring(1);
		try {
			// getDeclaredMethod only finds methods declared on the runtime class itself, not
			// inherited ones, so getters must live on the annotated class.
			metodo = objeto.getClass().getDeclaredMethod(nomeMetodo);
		} catch (NoSuchMethodException e) {
			
			if(atributo.isAnnotationPresent(XmlElement.class)){
				
				nomeMetodo = ((XmlElement)atributo.getAnnotation(XmlElement.class)).name();
				nomeMetodo = nomeMetodo.substring(0,1).toUpperCase()+nomeMetodo.substring(1);
				nomeMetodo = "get"+nomeMetodo;
				
				try {
					metodo = objeto.getClass().getDeclaredMethod(nomeMetodo);
				} catch (NoSuchMethodException e1) {
					return null;
				}
			}
			else{
				
				try {
					metodo = objeto.getClass().getDeclaredMethod("get"+atributo.getName());
				} catch (NoSuchMethodException e1) {

					return null;
				}
			}
		}
		
		return metodo;
	}

	/**
	 * One pass over the parser events fills a single NfceCompleta. START_TAG events update the
	 * context flags, TEXT events store values according to the current tag name and those flags,
	 * and END_TAG events close items and payments. Unknown tags are ignored.
	 */
	public static NfceCompleta nfeFromXml(String xml) throws XmlPullParserException, IOException {
		XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XmlPullParser xpp = factory.newPullParser();
		xpp.setInput(new StringReader(xml));
		int eventType = xpp.getEventType();
		NfceCompleta nfe = new NfceCompleta();
		// Every nested object that a setter below reaches through getters is created up front, so
		// filling a value never meets a missing parent.
		nfe.setInfNFe(new NFe.InfNFe());
		nfe.getInfNFe().setIde(new NFe.InfNFe.Ide());
		nfe.getInfNFe().setInfAdic(new NFe.InfNFe.InfAdic());
		nfe.getInfNFe().setDest(new NFe.InfNFe.Dest());
		nfe.getInfNFe().setEmit(new NFe.InfNFe.Emit());
		nfe.getInfNFe().getEmit().setEnderEmit(new EnderEmit());
		nfe.getInfNFe().getDest().setEnderDest(new Endereco());
		nfe.getInfNFe().setTotal(new NFe.InfNFe.Total());
		nfe.getInfNFe().getTotal().setICMSTot(new NFe.InfNFe.Total.ICMSTot());
		nfe.getInfNFe().setPag(new NFe.InfNFe.Pag());
		nfe.setInfNFeSupl(new NFe.InfNFeSupl());
		// Chooses whether address fields go to the emitter or to the recipient. It starts false,
		// so address tags seen before any emit or dest element go to the recipient.
		Boolean emitente = false;
		// CNPJ tags outside emit and dest (card, infRespTec) belong to neither.
		Boolean dentroParte = false;
		NFe.InfNFe.Det produtoNfe = null;
		NFe.InfNFe.Pag.DetPag pagamento = null;
		String name = null;

		while (eventType != XmlPullParser.END_DOCUMENT) {

			if(eventType == XmlPullParser.START_DOCUMENT) {


			}
			else if(eventType == XmlPullParser.START_TAG) {

				// The current tag name is kept until the matching or next END_TAG, which tells the
				// TEXT branch where the text belongs.
				name = xpp.getName();

				if(name.equalsIgnoreCase("infNFe")){

				}
				else if(name.equalsIgnoreCase("det")){

					produtoNfe = new NFe.InfNFe.Det();
					produtoNfe.setProd(new NFe.InfNFe.Det.Prod());
				}

				else if(name.equalsIgnoreCase("dest")){
					emitente = false;
					dentroParte = true;
				}
				else if(name.equalsIgnoreCase("emit")){
					emitente = true;
					dentroParte = true;
				}
				else if(name.equalsIgnoreCase("detPag")){
					pagamento = new NFe.InfNFe.Pag.DetPag();
				}

			}
			else if(eventType == XmlPullParser.END_TAG) {
				// Clearing the name makes the TEXT branch ignore whitespace or text that follows a
				// closing tag.
				name = null;

				if (xpp.getName().equalsIgnoreCase("det")) {
					// The item created at the start of <det> is added only when </det> closes, so
					// all of its prod fields are set by then.
					nfe.getInfNFe().getDet().add(produtoNfe);
					produtoNfe = null;
				}
				else if (xpp.getName().equalsIgnoreCase("detPag")){
					nfe.getInfNFe().getPag().getDetPag().add(pagamento);
					pagamento = null;
				}
				else if (xpp.getName().equalsIgnoreCase("emit") || xpp.getName().equalsIgnoreCase("dest")) {
					dentroParte = false;
				}

			}
			else if(eventType == XmlPullParser.TEXT && name != null) {

				// xNome, xMun, UF, CNPJ and IE are taken only inside emit or dest, so the same tag
				// names elsewhere in the document are not stored.
				if(name.equalsIgnoreCase("xNome") && dentroParte){
					if(emitente){
						nfe.getInfNFe().getEmit().setXNome(xpp.getText());
					}
					else{
						nfe.getInfNFe().getDest().setXNome(xpp.getText());
					}
				}
				else if(name.equalsIgnoreCase("nNF")){
					nfe.getInfNFe().getIde().setNNF(xpp.getText());
				}
				else if(name.equalsIgnoreCase("tpNF")){
					// Maps "0" to "0-Entrada" and "1" to "1-Saída"; any other value becomes an
					// empty string.
					nfe.getInfNFe().getIde().setTpNF(xpp.getText().equals("0") ? "0-Entrada" : (xpp.getText().equals("1") ? "1-Saída" : ""));
				}
				else if(name.equalsIgnoreCase("serie")){
					nfe.getInfNFe().getIde().setSerie(xpp.getText());
				}
				else if(name.equalsIgnoreCase("natOp")){
					nfe.getInfNFe().getIde().setNatOp(xpp.getText());
				}
				else if(name.equalsIgnoreCase("nProt")){
					nfe.setNumeroProtocolo(xpp.getText());
				}
				else if(name.equalsIgnoreCase("dhRecbto")){
					nfe.setDataProtocolo(xpp.getText());
				}
				else if(name.equalsIgnoreCase("xLgr")){
					if(emitente){
						nfe.getInfNFe().getEmit().getEnderEmit().setXLgr(xpp.getText());
					}
					else{
						nfe.getInfNFe().getDest().getEnderDest().setXLgr(xpp.getText());
					}
				}
				else if(name.equalsIgnoreCase("nro")){
					if(emitente){
						nfe.getInfNFe().getEmit().getEnderEmit().setNro(xpp.getText());
					}
					else{
						nfe.getInfNFe().getDest().getEnderDest().setNro(xpp.getText());
					}
				}
				else if(name.equalsIgnoreCase("xBairro")){
					if(emitente){
						nfe.getInfNFe().getEmit().getEnderEmit().setXBairro(xpp.getText());
					}
					else{
						nfe.getInfNFe().getDest().getEnderDest().setXBairro(xpp.getText());
					}
				}
				else if(name.equalsIgnoreCase("xCpl")){
					if(emitente){
						nfe.getInfNFe().getEmit().getEnderEmit().setXCpl(xpp.getText());
					}
					else{
						nfe.getInfNFe().getDest().getEnderDest().setXCpl(xpp.getText());
					}
				}
				else if(name.equalsIgnoreCase("xMun") && dentroParte){
					if(emitente){
						nfe.getInfNFe().getEmit().getEnderEmit().setXMun(xpp.getText());
					}
					else{
						nfe.getInfNFe().getDest().getEnderDest().setXMun(xpp.getText());
					}
				}
				else if(name.equalsIgnoreCase("UF") && dentroParte){
					if(emitente){
						// The emitter's UF is converted with UfEmi, the recipient's with Uf.
						nfe.getInfNFe().getEmit().getEnderEmit().setUF(UfEmi.fromValue(xpp.getText()));
					}
					else{
						nfe.getInfNFe().getDest().getEnderDest().setUF(Uf.fromValue(xpp.getText()));
					}
				}
				else if(name.equalsIgnoreCase("CEP")){
					if(emitente){
						nfe.getInfNFe().getEmit().getEnderEmit().setCEP(xpp.getText());
					}
					else{
						nfe.getInfNFe().getDest().getEnderDest().setCEP(xpp.getText());
					}
				}
				else if(name.equalsIgnoreCase("CNPJ") && dentroParte){
					if(emitente){
						nfe.getInfNFe().getEmit().setCNPJ(xpp.getText());
					}
					else{
						nfe.getInfNFe().getDest().setCNPJ(xpp.getText());
					}
				}
				else if(name.equalsIgnoreCase("CPF") && dentroParte && !emitente){
					nfe.getInfNFe().getDest().setCPF(xpp.getText());
				}
				else if(name.equalsIgnoreCase("IE") && dentroParte){
					if(emitente){
						nfe.getInfNFe().getEmit().setIE(xpp.getText());
					}
					else{
						nfe.getInfNFe().getDest().setIE(xpp.getText());
					}
				}
				else if(name.equalsIgnoreCase("cProd")){
					// Creates the item when cProd appears without a <det> start, so the fields
					// that follow have somewhere to go.
					if(produtoNfe == null) {
						produtoNfe = new NFe.InfNFe.Det();
						produtoNfe.setProd(new NFe.InfNFe.Det.Prod());
					}
					produtoNfe.getProd().setCProd(xpp.getText());
				}
				
				else if(name.equalsIgnoreCase("xProd")){
					if(produtoNfe.getProd() == null)
					{
						produtoNfe.setProd(new NFe.InfNFe.Det.Prod());
					}
					produtoNfe.getProd().setXProd(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vUnCom")){
					produtoNfe.getProd().setVUnCom(xpp.getText());
				}
				else if(name.equalsIgnoreCase("qCom")){
					produtoNfe.getProd().setQCom(xpp.getText());
				}
				else if(name.equalsIgnoreCase("uCom")){
					produtoNfe.getProd().setUCom(xpp.getText());
				}
				// Fora de um item, vProd pertence ao total
				else if(name.equalsIgnoreCase("vProd") && produtoNfe != null){
					produtoNfe.getProd().setVProd(xpp.getText());
				}				
				else if(name.equalsIgnoreCase("tPag")){
					if(pagamento != null) {
						if(pagamento == null){
							pagamento = new NFe.InfNFe.Pag.DetPag();
						}
						pagamento.setTPag(xpp.getText());
					}
				}
				else if(name.equalsIgnoreCase("vPag")){
					if(pagamento != null) {
						if(pagamento == null){
							pagamento = new NFe.InfNFe.Pag.DetPag();
						}
						pagamento.setVPag(xpp.getText());
					}
				}

				else if(name.equalsIgnoreCase("vICMS")){
					nfe.getInfNFe().getTotal().getICMSTot().setVICMS(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vBC")){
					nfe.getInfNFe().getTotal().getICMSTot().setVBC(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vBCST")){
					nfe.getInfNFe().getTotal().getICMSTot().setVBCST(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vST")){
					nfe.getInfNFe().getTotal().getICMSTot().setVST(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vProd")){
					nfe.getInfNFe().getTotal().getICMSTot().setVProd(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vFrete")){
					nfe.getInfNFe().getTotal().getICMSTot().setVFrete(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vSeg")){
					nfe.getInfNFe().getTotal().getICMSTot().setVSeg(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vOutro")){
					nfe.getInfNFe().getTotal().getICMSTot().setVOutro(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vIPI")){
					nfe.getInfNFe().getTotal().getICMSTot().setVIPI(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vNF")){
					nfe.getInfNFe().getTotal().getICMSTot().setVNF(xpp.getText());
				}
				else if(name.equalsIgnoreCase("dhEmi")){
					nfe.getInfNFe().getIde().setDhEmi(xpp.getText());
				}
				else if(name.equalsIgnoreCase("infCpl")){
					nfe.getInfNFe().getInfAdic().setInfCpl(xpp.getText());
				}
				else if(name.equalsIgnoreCase("qrCode")){
					nfe.getInfNFeSupl().setQrCode(xpp.getText());
				}
				else if(name.equalsIgnoreCase("urlChave")){
					nfe.getInfNFeSupl().setUrlChave(xpp.getText());
				}
				else if(name.equalsIgnoreCase("vTotTrib")){
					nfe.getInfNFe().getTotal().getICMSTot().setVTotTrib(xpp.getText());
				}
				else if(name.equalsIgnoreCase("cUF")){
					nfe.getInfNFe().getIde().setCUF(xpp.getText());
				}
				else if(name.equalsIgnoreCase("mod")){
					nfe.getInfNFe().getIde().setMod(xpp.getText());
				}
				else if(name.equalsIgnoreCase("tpEmis")){
					nfe.getInfNFe().getIde().setTpEmis(xpp.getText());
				}
				else if(name.equalsIgnoreCase("cdv")){
					nfe.getInfNFe().getIde().setCDV(xpp.getText());
				}
				else if(name.equalsIgnoreCase("cnf")){
					nfe.getInfNFe().getIde().setCNF(xpp.getText());
				}
			}

			eventType = xpp.next();
		}
		System.out.println("End document");

		return nfe;
	}

	/**
	 * Joda parses an ISO timestamp with an offset, and the result is printed as dd/MM/yyyy HH:mm
	 * with no seconds.
	 */
	private static String getHoraFormatada(String horaNfe) {
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
		DateTimeFormatter dtf = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
		return simpleDateFormat.format(dtf.parseDateTime(horaNfe).toDate());
	}
	
	/**
	 * Serializes one annotated object recursively: String getters become leaf elements, getters
	 * returning an XmlType class become nested elements (enums by their constant name), and List
	 * getters emit one element per annotated item. Null objects and classes without XmlType give
	 * "", and empty children are left out entirely.
	 */
	private static String getElementoXML(Object objeto) throws InvocationTargetException, IllegalAccessException {
		
		if(objeto != null) {
			String xml = "";
			
			Field[] atributos = getAtributosOrdenados(objeto.getClass());
			if (atributos == null) return "";
			for (Field atributo : atributos) {

				if (atributo != null) {

					Method metodo = getMetodo(objeto, atributo);
					
					// Fields with no getter, as resolved by getMetodo, are skipped without output.
					if (metodo != null && metodo.getName().startsWith("get")) {

						// Elemento String
						if (metodo.getReturnType().equals(String.class)) {

							String tag;
							if (atributo.isAnnotationPresent(XmlElement.class)) {

								String nome = ((XmlElement) atributo.getAnnotation(XmlElement.class)).name();
								// Without an explicit XmlElement name, the tag comes from the
								// getter name through getNomeTag.
								tag = nome == "##default" ? getNomeTag(metodo.getName()) : nome;
							} else {
								tag = getNomeTag(metodo.getName());
							}

							String retorno = (String) metodo.invoke(objeto);
							if (retorno != null && !retorno.isEmpty()) {

								xml += "<" + tag + ">";
								// Values are trimmed and then escaped; an empty string before
								// trimming means the element is omitted.
								xml += getStringFormatada(retorno.trim());
								xml += "</" + tag + ">";
							}
						}
						// Objeto
						else if (metodo.getReturnType().isAnnotationPresent(XmlType.class)) {

							String tag;
							if (atributo.isAnnotationPresent(XmlElement.class)) {

								String nome = ((XmlElement) atributo.getAnnotation(XmlElement.class)).name();
								tag = nome == "##default" ? ((XmlType) metodo.getReturnType().getAnnotation(XmlType.class)).name() : nome;
							} else {
								tag = ((XmlType) metodo.getReturnType().getAnnotation(XmlType.class)).name();
							}

							// Falls back to the getter-derived name when the type's XmlType name
							// is empty.
							if (tag == null || tag.isEmpty()) tag = getNomeTag(metodo.getName());

							String retorno;

							if (metodo.getReturnType().isEnum()) {

								retorno = ((Enum) metodo.invoke(objeto)).name();
							} else {
								retorno = getElementoXML(metodo.invoke(objeto));
							}

							if (retorno != null && !retorno.isEmpty()) {

								xml += "<" + tag + ">" + retorno + "</" + tag + ">";
							}
						}
						// Lista
						else if (metodo.getReturnType().equals(List.class)) {

							List<Object> objetos = (List) metodo.invoke(objeto);
							if (objetos != null && !objetos.isEmpty()) {

								for (Object objetoLista : objetos) {

									if (objetoLista != null &&
											objetoLista.getClass().isAnnotationPresent(XmlType.class)) {

										// List items are named by their own class's XmlType name,
										// not by the list field. Items without XmlType are
										// dropped.
										String tag = ((XmlType) objetoLista.getClass().getAnnotation(XmlType.class)).name();
										String retorno = getElementoXML(objetoLista);

										if (retorno != null && !retorno.isEmpty()) {

											xml += "<" + tag + ">" + retorno + "</" + tag + ">";
										}
									}
								}
							}
						}
					}
				}
			}

			return xml;
		}
		else{
			return "";
		}
	}


	/**
	 * Left-pads with zeros up to the given width, so (9, "123") gives "000000123". Longer values
	 * are returned unchanged, never cut.
	 */
	public static String getNumeroCompleto(int algarismos, String nnfe) {
		String numero = nnfe;
		if (numero.length() < algarismos) {

			final int falta = algarismos - numero.length();

			for (int i = 0; i < falta; i++) {
				numero = "0" + numero;
			}
		}

		return numero;
	}

	/**
	 * Gathers the key parts from the invoice, padding the series to 3 digits and the number to 9,
	 * and joins them through the ten-argument overload.
	 */
	public static String getNumeroNfce(NFe nfe) {

		return getNumeroNfce(
				nfe.getInfNFe().getIde().getCUF(),
				getAno(XmlUtil.dateFromXml(nfe.getInfNFe().getIde().getDhEmi())),
				getMes(XmlUtil.dateFromXml(nfe.getInfNFe().getIde().getDhEmi())),
				nfe.getInfNFe().getEmit().getCNPJ(), 
				nfe.getInfNFe().getIde().getMod(), 
				getNumeroCompleto(3,nfe.getInfNFe().getIde().getSerie()), 
				getNumeroCompleto(9,nfe.getInfNFe().getIde().getNNF()),
				nfe.getInfNFe().getIde().getTpEmis(), 
				nfe.getInfNFe().getIde().getCNF(), 
				nfe.getInfNFe().getIde().getCDV());
	}
	
	/**
	 * Retorna a chave de acesso para NFe / NFCe
	 * 
	 * @param uf
	 * @param ano
	 * @param mes
	 * @param cnpj
	 * @param mod
	 * @param serie
	 * @param numero
	 * @param tpEmis
	 * @param codigo
	 * @param cdv
	 * @return String
	 */
	public static String getNumeroNfce(String uf, String ano, String mes, String cnpj, String mod, String serie, String numero, String tpEmis, String codigo, String cdv ){
		
		// Plain concatenation in the parameter order, with no padding or length check of its own.
		return uf + ano + mes + cnpj + mod + serie + numero +tpEmis + codigo + cdv;
	}
	
	/**
	 * Calcula o digito verificador <br />
	 * para nfe e nfce.
	 *
	 * @param nfe
	 * @return String dígito verificador
	 */
	public static String gerarCodigoVerificador(NFe nfe) {

		// Builds the same sequence as getNumeroNfce without cDV; it must total 43 characters, or
		// the overload below throws.
		return gerarCodigoVerificador(
				nfe.getInfNFe().getIde().getCUF() + 
				getAno(XmlUtil.dateFromXml(nfe.getInfNFe().getIde().getDhEmi())) + 
				getMes(XmlUtil.dateFromXml(nfe.getInfNFe().getIde().getDhEmi())) +
				nfe.getInfNFe().getEmit().getCNPJ() + 
				nfe.getInfNFe().getIde().getMod() +
				getNumeroCompleto(3,nfe.getInfNFe().getIde().getSerie()) +
				getNumeroCompleto(9,nfe.getInfNFe().getIde().getNNF()) +
				nfe.getInfNFe().getIde().getTpEmis() +
				nfe.getInfNFe().getIde().getCNF());
	}

	/**
	 * Calcula o digito verificador para nfe e nfce <br />
	 *
	 * @param chaveSemDigito
	 * @return String dígito verificador
	 */
	public static String gerarCodigoVerificador(final String chaveSemDigito) throws InputMismatchException {

		System.out.println("Chave: " + chaveSemDigito);
		// Only exactly 43 characters are accepted; any other length throws InputMismatchException
		// carrying the length. Non-digit characters make Integer.parseInt throw
		// NumberFormatException in the loop.
		if(chaveSemDigito.length()!=43){

			throw new InputMismatchException("Chave Inválida possui " + chaveSemDigito.length());
		}

		final int[] aux = new int[chaveSemDigito.length()];
		int var = 2;
		int total = 0;
		int resto;
		int dv;

		// Modulus-11 weighting from the rightmost digit: the weights run 2, 3, …, 9 and then
		// restart at 2. So the last digit is multiplied by 2, the eighth from the right by 9 and
		// the ninth by 2 again.
		for (int i = aux.length - 1; i >= 0; i--) {

			aux[i] = Integer.parseInt("" + chaveSemDigito.charAt(i));
			aux[i] = aux[i] * var;
			var++;

			if(var > 9){
				var = 2;
			}

			total += aux[i];
		}

		resto = total % 11;

		// A remainder of 0 or 1 gives digit 0; otherwise the digit is 11 minus the remainder. For
		// example, a total of 150 leaves 150 % 11 = 7, so the digit is 4.
		if(resto==0 | resto==1){
			dv = 0;
		}else{
			dv = 11 - resto;
		}

		// The full key is built only for the console output; the method returns the single digit.
		final String chaveFinal = chaveSemDigito + dv;
		
		System.out.println("Digito Verificador: " + dv);
		System.out.println("chave FInal: " + chaveFinal);
		return String.valueOf(dv);
	}
	
	/**
	 * Formats with "#.00" using DecimalFormat's default HALF_EVEN rounding, so 1234.5 gives
	 * "1234.50". The pattern prints nothing before the separator for values below one, so ".50" is
	 * prefixed to "0.50". A locale comma is turned into a dot.
	 */
	public static String round(double value, int places) {
		
		final DecimalFormat df = new DecimalFormat("#.00");		
		
		String valor =  String.valueOf(df.format(value));
		
		if(valor.startsWith(".") || valor.startsWith(",")){
			valor = "0" +  valor;
		}
		valor = valor.replace(",", ".");
		return valor ;
	}

	/**
	 * Current time in the shared NFC-e pattern, suitable for dhEmi or dhEvento.
	 */
	public static String getDataNfe() {

		return FORMATO_DATA_NFCE.format(new Date());
	}
	
	/**
	 * Uses SimpleDateFormat's default, locale-dependent pattern rather than the NFC-e pattern.
	 */
	public static String getDataNfe(Date data) {

		final SimpleDateFormat sdf = new SimpleDateFormat();
		return sdf.format(data);
	}

	/**
	 * Date only, as yyyy-MM-dd.
	 */
	public static String getDataParcela(Date data) {

		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(data);
	}
	
	public static String getConteudoTag(String xml, String tagName){

		return getConteudoTag(xml, tagName, false);
	}
	
	public static String getConteudoTag(String xml, String tagName, boolean incluirTag){

		return getConteudoTag(xml, tagName, incluirTag, false);
	}

	/**
	 * 
	 * @param xml
	 * @param tagName
	 * @param incluirTag - define se a tag deve ser incluida no retorno junto da tag inicial e final 
	 * @param ultimaOcorrencia - define se deve ser buscada a última ocorrencia no caso da tag nao ser única ao longo do xml
	 * @return
	 */
	public static String getConteudoTag(String xml, String tagName, boolean incluirTag, boolean ultimaOcorrencia){

		// Looks for "<tag>" first and then "<tag " (a tag with attributes); the flag picks the
		// first or the last occurrence.
		final int indexInicio;
		if(ultimaOcorrencia){
			if(xml.lastIndexOf("<" + tagName + ">")>-1){
				indexInicio = xml.lastIndexOf("<" + tagName + ">");
			} else if(xml.lastIndexOf("<" + tagName + " ")>-1){
				indexInicio = xml.lastIndexOf("<" + tagName + " ");
			} else {
				indexInicio = -1;
			}
		} else {
			if(xml.indexOf("<" + tagName + ">")>-1){
				indexInicio = xml.indexOf("<" + tagName + ">");
			} else if(xml.indexOf("<" + tagName + " ")>-1){
				indexInicio = xml.indexOf("<" + tagName + " ");
			} else {
				indexInicio = -1;
			}
		}

		final String resultado;

		// A tag that is not found leaves the index at -1; substring then throws, and this message
		// string is returned in place of content.
		try {
			resultado = xml.substring(indexInicio);
		} catch (StringIndexOutOfBoundsException e) {
			e.printStackTrace();
			return "Erro não identificado. Contate o suporte.";
		}

		final String conteudo;
		if(!incluirTag){
			// Drops everything up to the first '>', which is the end of the opening tag even when
			// it has attributes.
			conteudo = resultado.substring(resultado.indexOf(">")+1);
		} else {
			conteudo = resultado;
		}

		// Example: for resultado "<b x=\"1\">42</b></a>" and tag "b", without the tag the content
		// is "42</b></a>" and the end is at 2, giving "42". With the tag, "</b>" starts at 11, and
		// 11 + 1 + 3 = 15 gives "<b x=\"1\">42</b>". Without incluirTag, a missing closing tag
		// makes the end -1 and substring throws.
		final int fim = conteudo.indexOf("</" + tagName + ">") + (incluirTag ? tagName.length() + 3 : 0); //3 = <, / e >

		return conteudo.substring(0, fim);
	}

	/**
	 * Wraps the whole <NFe ...>…</NFe> element of the request, opening tag included, together with
	 * the given protocol XML in an nfeProc root.
	 */
	public static String criaXmlSalvamento(String xmlRequisicao, String protocolo) {
		
		String cabecalho = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><nfeProc versao=\"4.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\">";
		String nfe = getConteudoTag(xmlRequisicao, "NFe", true);
		String rodapeProtocolo = protocolo;
		String fechamento = "</nfeProc>";
		
		return cabecalho + nfe + rodapeProtocolo + fechamento; 
	}
	
	/**
	 * The endpoint chooses the root wrapper and which element of the request is copied: NFe for
	 * AUTORIZACAO, evento for CANCELAMENTO. The response is appended after it unchanged.
	 */
	public static String criaXmlSalvamento(String xmlRequisicao, String resposta, Endpoint endpoint) {
		
		String cabecalho = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		String tagPrincipal = null;
		String fechamento = null;
		
		switch (endpoint) {
			case AUTORIZACAO:
				cabecalho += "<nfeProc versao=\"4.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\">";
				tagPrincipal = "NFe";
				fechamento = "</nfeProc>";
				break;
				
			case CANCELAMENTO:
				cabecalho += "<procEventoNFe versao=\"1.00\" xmlns=\"http://www.portalfiscal.inf.br/nfe\">";
				tagPrincipal = "evento";
				fechamento = "</procEventoNFe>";
				break;

			default:
				break;
		}
		
		
		String conteudo = getConteudoTag(xmlRequisicao, tagPrincipal, true);
		
		return cabecalho + conteudo + resposta + fechamento; 
	}
	
	public static void writeToFile(String nome, String data) {

		writeToFile(nome, data, false);
	}
	
	public static void writeToFile(String nome, String data, Boolean isLog) {

		// Null data writes nothing; an empty string still creates an empty .txt file.
		if(data==null){
			return;
		}

		final FileOutputStream outputStream;

		try {
			String extensao = null;

			// The extension is chosen from the content: text starting with an XML declaration gets
			// .xml, anything else .txt.
			if(data.startsWith("<?xml")){
				extensao = ".xml";
			} else {
				extensao = ".txt";
			}

			String s = "logs";
			// Logs go to logidoc/logs and everything else to logidoc/xml on external storage; the
			// folders are created when missing.
			final File outputFile = new File(Environment.getExternalStorageDirectory() + "/logidoc/" + (isLog ? s : "xml") +"/");

			if (!outputFile.exists()) {

				outputFile.mkdirs();
			}

			final File file = new File(Environment.getExternalStorageDirectory() + "/logidoc/" + (isLog ? s : "xml") + "/" + nome + extensao);
			// FileOutputStream without append truncates, so writing the same name twice keeps only
			// the last content. IOExceptions are logged and not rethrown.
			outputStream = new FileOutputStream(file);
			final OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream);

			outputStreamWriter.write(data);
			outputStreamWriter.close();
			outputStream.close();
		} catch (IOException e) {
			Log.e("Exception", "File write failed: " + e.toString());
		}
	}

	/**
	 * Size of the one read buffer that zip reuses for every entry.
	 */
	private static final int BUFFER = 2048;
	/**
	 * Writes logidoc/xml/<nomeArquivo>.zip, replacing any existing file, and returns its full
	 * path. Each path in _files becomes one entry; files that cannot be opened are printed and
	 * skipped, while other IOExceptions propagate.
	 */
	public static String zip(String nomeArquivo, String[] _files) throws IOException {
		String caminhoArquivo = Environment.getExternalStorageDirectory() + "/logidoc/xml/";

		File file = new File(caminhoArquivo);
		if(!file.exists()){
			file.mkdirs();
		}

		caminhoArquivo += nomeArquivo + ".zip";
		FileOutputStream dest = new FileOutputStream(caminhoArquivo);

		ZipOutputStream out = new ZipOutputStream(new BufferedOutputStream(dest));
		byte data[] = new byte[BUFFER];
		for (int i = 0; i < _files.length; i++) {
			Log.v("Compress", "Adding: " + _files[i]);
			try {
				FileInputStream fi = new FileInputStream(_files[i]);
				BufferedInputStream origin = new BufferedInputStream(fi, BUFFER);

				// Entries are named by the part after the last '/', so the folders are flattened.
				// Two inputs with the same file name make putNextEntry throw a ZipException for
				// the duplicate entry.
				ZipEntry entry = new ZipEntry(_files[i].substring(_files[i].lastIndexOf("/") + 1));
				out.putNextEntry(entry);
				int count;

				// Copies in chunks of up to BUFFER bytes until read returns -1, writing only the
				// count actually read.
				while ((count = origin.read(data, 0, BUFFER)) != -1) {
					out.write(data, 0, count);
				}
				origin.close();

			} catch (FileNotFoundException ex) {
				ex.printStackTrace();
			}

		}
		out.close();
		return caminhoArquivo;
	}
}
