/*
 * Renders the consumer copy of an electronic invoice as a narrow receipt bitmap. Each section
 * method reads the inherited nfe and returns a list of iText objects (tables, dotted lines,
 * images), and callers concatenate these lists in print order. getBitmap lays the list out twice:
 * first in a simulated column to measure how tall the content is, then for real into a PDF page
 * cut to that height, which is then converted to an image. The constructor prepares the fonts that
 * all section methods share through the inherited selector and three extra selectors.
 */
package br.com.mellero.nfe.impressao;

import android.app.Activity;
import android.graphics.Bitmap;

import br.com.mellero.nfe.schema.NFe;
import br.com.mellero.nfe.schema.NfceCompleta;
import br.com.mellero.nfe.util.XmlUtil;

import com.itextpdf.text.BadElementException;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BarcodeQRCode;
import com.itextpdf.text.pdf.ColumnText;
import com.itextpdf.text.pdf.FontSelector;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class ImpressaoNfce extends AbstractVisualizacao {

	/**
	 * Relative widths of the five product columns; iText scales them to the table width, so with a
	 * sum of 45 the first column gets 12/45, about 27% of the receipt width.
	 */
	private float[] largurasSegundaLinha = {12f, 5f, 4f, 11f, 13f};

	/**
	 * Integer divisions of the inherited tamanhoFonte, taken when this object's fields are
	 * initialised, after the superclass constructor has run; with a size of 16 they would be 2 and
	 * 5.
	 */
	private int paddingInicioTabela = tamanhoFonte / 6;
	private int paddingmenor = tamanhoFonte / 3;

	/**
	 * Bold Helvetica selectors at 14, 22 and 18 points, alongside the inherited selector, which
	 * the constructor sets to 16 points.
	 */
	private FontSelector selectorMenor;
	private FontSelector selectorMaior;
	private FontSelector selectorNegrito;

	public ImpressaoNfce(Activity contexto, NfceCompleta nfceCompleta) {
		super(contexto, nfceCompleta);
		utilizarMargem = false;

		// Only the width of 378 points is read by getBitmap, which builds its own page height from
		// the measured content.
		tamanhoDocumento = new Rectangle(378, 3000);
		fonte = FontFactory.getFont(FontFactory.HELVETICA, 16, Font.BOLD);
		selector = new FontSelector();
		selector.addFont(fonte);
		Font fonteMenor = FontFactory.getFont(FontFactory.HELVETICA, 14, Font.BOLD);
		selectorMenor = new FontSelector();
		selectorMenor.addFont(fonteMenor);
		Font fonteMaior = FontFactory.getFont(FontFactory.HELVETICA, 22, Font.BOLD);
		selectorMaior = new FontSelector();
		selectorMaior.addFont(fonteMaior);
		Font fonteNegrito = FontFactory.getFont(FontFactory.HELVETICA, 18, Font.BOLD);
		selectorNegrito = new FontSelector();
		selectorNegrito.addFont(fonteNegrito);
	}

	/**
	 * Splits text into chunks of period characters joined by insert. The prefix starts empty, so
	 * no separator comes before the first chunk: "123456789" with " " and 4 gives "1234 5678 9".
	 * Empty text gives "". The capacity estimate divides by period, so period must be positive or
	 * an ArithmeticException is thrown.
	 */
	public static String insertPeriodically(
			String text, String insert, int period)
	{
		StringBuilder builder = new StringBuilder(
				text.length() + insert.length() * (text.length()/period)+1);

		int index = 0;
		String prefix = "";
		while (index < text.length())
		{
			builder.append(prefix);
			prefix = insert;
			builder.append(text.substring(index,
					Math.min(index + period, text.length())));
			index += period;
		}
		return builder.toString();
	}

	/**
	 * Expects at least 11 characters and throws StringIndexOutOfBoundsException on fewer; anything
	 * after the eleventh is dropped. For example, "12345678901" becomes "123.456.789-01". The
	 * result is also printed to standard output.
	 */
	private static String formataCpf(String cpfRaw) {

		MessageFormat formatoCpf = new MessageFormat("{0}.{1}.{2}-{3}");

		String[] cpf = {cpfRaw.substring(0,3), cpfRaw.substring(3,6), cpfRaw.substring(6,9), cpfRaw.substring(9,11)};

		String cpfFormatado = formatoCpf.format(cpf);
		System.out.println(cpfFormatado);
		return cpfFormatado;

	}

	/**
	 * Same approach for 14 characters: "12345678000195" becomes "12.345.678/0001-95", and shorter
	 * input makes substring throw.
	 */
	private static String formataCnpj(String cnpjRaw) {

		MessageFormat formatoCnpj = new MessageFormat("{0}.{1}.{2}/{3}-{4}");

		String[] cnpj = {cnpjRaw.substring(0,2), cnpjRaw.substring(2,5), cnpjRaw.substring(5,8), cnpjRaw.substring(8,12), cnpjRaw.substring(12,14)};

		String cpfFormatado = formatoCnpj.format(cnpj);
		System.out.println(cpfFormatado);
		return cpfFormatado;

	}

	@Override
	public File geraArquivo() {return null;}

	/**
	 * Full-width table with a top padding of half the font size; most sections build on it so that
	 * their spacing stays consistent.
	 */
	private PdfPTable getTabela(int colunas) {
		PdfPTable tabela = new PdfPTable(colunas);
		tabela.setWidthPercentage(100);
		tabela.setPaddingTop(tamanhoFonte/2);
		return tabela;
	}

	public Bitmap elementsToBitmap(List<Object> elementos, String nomeArquivo) {
		return getBitmap(elementos, nomeArquivo);
	}

	/**
	 * List order is the vertical print order: products and totals, then payment, then the access
	 * key and consumer block.
	 */
	public Bitmap getNfceParcial() {
		List<Object>objetos = new ArrayList<>();
		objetos.addAll(getCabecalho());
		objetos.addAll(getFormaPagamento());
		objetos.addAll(getChaveAcesso());
		return elementsToBitmap(objetos, "parcial");
	}

	/**
	 * Builds the company header from caller-supplied strings instead of the nfe, then a title and
	 * the product-section label, each group followed by a dotted line.
	 */
	public List<Object> getInformacoesEstaticas(
			String nomeEmpresa,
			String cnpj,
			String ie,
			String logradouro,
			String numero,
			String bairro,
			String municipio,
			String uf

	) {
		List<Object> elementos = new ArrayList<>();

		PdfPTable informacoesEmpresa = getTabela(1);

		PdfPCell cabecalho = getCelula(nomeEmpresa, selectorNegrito);
		cabecalho.setPaddingTop(tamanhoFonte);
		cabecalho.setBorder(Rectangle.NO_BORDER);
		cabecalho.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		cabecalho.setHorizontalAlignment(Element.ALIGN_CENTER);
		PdfPCell emitente = getCelula("CNPJ: " + cnpj + " IE: " + ie, selectorNegrito);
		emitente.setBorder(Rectangle.NO_BORDER);
		emitente.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		emitente.setHorizontalAlignment(Element.ALIGN_CENTER);
		PdfPCell endereco = getCelula(logradouro + ", " + numero + " - " + bairro + " - " + municipio + " - " + uf, selectorNegrito);
		endereco.setBorder(Rectangle.NO_BORDER);
		endereco.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		endereco.setHorizontalAlignment(Element.ALIGN_CENTER);

		informacoesEmpresa.addCell(cabecalho);
		informacoesEmpresa.addCell(emitente);
		informacoesEmpresa.addCell(endereco);
		elementos.add(informacoesEmpresa);
		elementos.add(getLinhaPontilhada());
		PdfPTable tabelaTexto = getTabela(1);
		// Overrides the half-font top padding that getTabela sets, so the title sits directly
		// under the dotted line.
		tabelaTexto.setPaddingTop(0);
		PdfPCell texto = getCelula("Documento Auxiliar da Nota Fiscal de Consumidor Eletrônica", selectorNegrito);
		texto.setBorder(Rectangle.NO_BORDER);
		texto.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		texto.setHorizontalAlignment(Element.ALIGN_CENTER);
		tabelaTexto.addCell(texto);
		elementos.add(tabelaTexto);

		elementos.add(getLinhaPontilhada());

		PdfPTable tabelaLabelDadosProduto = getTabela(1);
		tabelaLabelDadosProduto.setSpacingAfter(0);
		// Unlike the other cells here, this label keeps whatever border getCelula gives it,
		// because no NO_BORDER is set.
		PdfPCell celulaLabelDadosProduto = getCelula("DADOS DOS PRODUTOS", selectorNegrito);

		tabelaLabelDadosProduto.addCell(celulaLabelDadosProduto);

		elementos.add(tabelaLabelDadosProduto);

		return elementos;
	}

	/**
	 * Despite its name, this returns the product tables followed by the item count and the totals
	 * block.
	 */
	public List<Object> getCabecalho() {

		List<Object> elementos = new ArrayList<>();

		for (Element tabela: getTabelaProdutos(nfe.getInfNFe().getDet())) {
			elementos.add(tabela);
		}

		elementos.add(getLinhaPontilhada());

		// Four columns, so the label spanning three takes three quarters of the width and the
		// count sits in the last quarter.
		PdfPTable tabelaTotal = getTabela(4);
		PdfPCell labelQuantidadeItens = getCelula("Qtde. total de itens");
		labelQuantidadeItens.setColspan(3);
		labelQuantidadeItens.setPaddingTop(paddingInicioTabela);
		labelQuantidadeItens.setBorder(Rectangle.NO_BORDER);
		labelQuantidadeItens.setHorizontalAlignment(Element.ALIGN_LEFT);
		// Counts invoice lines, not quantities: three lines with a quantity of 2 each show 3.
		PdfPCell quantidadeItens = getCelula(String.valueOf(nfe.getInfNFe().getDet().size()));
		quantidadeItens.setColspan(1);
		quantidadeItens.setPaddingTop(paddingInicioTabela);
		quantidadeItens.setBorder(Rectangle.NO_BORDER);
		quantidadeItens.setHorizontalAlignment(Element.ALIGN_RIGHT);


		PdfPTable tabelaTotal2 = getTabela(2);

		PdfPCell labelValorTotal = getCelula("Valor total");
		labelValorTotal.setPaddingTop(paddingInicioTabela);
		labelValorTotal.setBorder(Rectangle.NO_BORDER);
		labelValorTotal.setHorizontalAlignment(Element.ALIGN_LEFT);
		// vNF is printed as received, with no currency formatting, and the same value is repeated
		// as the amount to pay.
		PdfPCell valorTotal = getCelula(String.valueOf(nfe.getInfNFe().getTotal().getICMSTot().getVNF()));
		valorTotal.setPaddingTop(paddingInicioTabela);
		valorTotal.setBorder(Rectangle.NO_BORDER);
		valorTotal.setHorizontalAlignment(Element.ALIGN_RIGHT);

		PdfPCell labelTotalAPagar = getCelula("Valor a pagar", selectorNegrito);
		labelTotalAPagar.setPaddingTop(paddingInicioTabela);
		labelTotalAPagar.setBorder(Rectangle.NO_BORDER);
		labelTotalAPagar.setHorizontalAlignment(Element.ALIGN_LEFT);
		PdfPCell totalAPagar = getCelula(String.valueOf(nfe.getInfNFe().getTotal().getICMSTot().getVNF()), selectorNegrito);
		totalAPagar.setPaddingTop(paddingInicioTabela);
		totalAPagar.setBorder(Rectangle.NO_BORDER);
		totalAPagar.setHorizontalAlignment(Element.ALIGN_RIGHT);

		tabelaTotal.addCell(labelQuantidadeItens);
		tabelaTotal.addCell(quantidadeItens);
		tabelaTotal2.addCell(labelValorTotal);
		tabelaTotal2.addCell(valorTotal);
		tabelaTotal2.addCell(labelTotalAPagar);
		tabelaTotal2.addCell(totalAPagar);

		elementos.add(tabelaTotal);
		elementos.add(tabelaTotal2);
		elementos.add(getLinhaPontilhada());
		return elementos;
	}

	/**
	 * Always prints a single cash row carrying the invoice total vNF; no payment data is read from
	 * the nfe.
	 */
	public List<Object> getFormaPagamento() {

		List<Object> elementos = new ArrayList<>();

		PdfPTable tabelaTotal = getTabela(2);
		tabelaTotal.setSpacingAfter(0);
		PdfPCell labelFormaPagamento = getCelula("FORMA PAGAMENTO");
		labelFormaPagamento.setPaddingTop(paddingInicioTabela);
		labelFormaPagamento.setBorder(Rectangle.NO_BORDER);
		labelFormaPagamento.setHorizontalAlignment(Element.ALIGN_LEFT);
		PdfPCell labelValorPago = getCelula("VALOR PAGO R$");
		labelValorPago.setPaddingTop(paddingInicioTabela);
		labelValorPago.setBorder(Rectangle.NO_BORDER);
		labelValorPago.setHorizontalAlignment(Element.ALIGN_RIGHT);
		PdfPCell labelDinheiro = getCelula("Dinheiro");
		labelDinheiro.setPaddingTop(paddingInicioTabela);
		labelDinheiro.setBorder(Rectangle.NO_BORDER);
		labelDinheiro.setHorizontalAlignment(Element.ALIGN_LEFT);
		PdfPCell valorPago = getCelula(nfe.getInfNFe().getTotal().getICMSTot().getVNF());
		valorPago.setPaddingTop(paddingInicioTabela);
		valorPago.setBorder(Rectangle.NO_BORDER);
		valorPago.setHorizontalAlignment(Element.ALIGN_RIGHT);

		tabelaTotal.addCell(labelFormaPagamento);
		tabelaTotal.addCell(labelValorPago);
		tabelaTotal.addCell(labelDinheiro);
		tabelaTotal.addCell(valorPago);

		elementos.add(tabelaTotal);
		elementos.add(getLinhaPontilhada());
		// Two dotted lines in a row close the payment block.
		elementos.add(getLinhaPontilhada());

		return elementos;

	}

	public List<Object> getChaveAcesso() {
		List<Object> elementos = new ArrayList<>();

		PdfPTable tabelaChave = getTabela(1);
		PdfPCell informacoesConsulta = getCelula("Consulta pela chave de acesso em https://www.sefaz.rs.gov.br/NFCE/NFCE-COM.", selector);
		informacoesConsulta.setBorder(Rectangle.NO_BORDER);
		informacoesConsulta.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		informacoesConsulta.setHorizontalAlignment(Element.ALIGN_CENTER);
		tabelaChave.addCell(informacoesConsulta);
		PdfPCell tituloChave = getCelula("CHAVE DE ACESSO", selector);
		tituloChave.setBorder(Rectangle.NO_BORDER);
		tituloChave.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		tituloChave.setHorizontalAlignment(Element.ALIGN_CENTER);
		tabelaChave.addCell(tituloChave);
		// Groups the key in fours for readability; a 44-character key becomes 11 groups separated
		// by spaces.
		PdfPCell celulaChave = getCelula(insertPeriodically(XmlUtil.getNumeroNfce(nfe), " ", 4), selector);
		celulaChave.setPaddingTop(paddingmenor);
		celulaChave.setBorder(Rectangle.NO_BORDER);
		celulaChave.setHorizontalAlignment(Element.ALIGN_CENTER);
		tabelaChave.addCell(celulaChave);

		elementos.add(tabelaChave);
		elementos.add(getLinhaPontilhada());

		// The consumer block is added only when a recipient exists; it can still come out empty if
		// the recipient has no name and no document.
		if(nfe.getInfNFe().getDest() != null) {
			PdfPTable informacoesConsumidor = getTabela(1);
			if(nfe.getInfNFe().getDest().getXNome() != null) {
				PdfPCell nomeConsumidor = getCelula(nfe.getInfNFe().getDest().getXNome(), selectorNegrito);
				nomeConsumidor.setPaddingTop(tamanhoFonte);
				nomeConsumidor.setBorder(Rectangle.NO_BORDER);
				nomeConsumidor.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
				nomeConsumidor.setHorizontalAlignment(Element.ALIGN_CENTER);
				informacoesConsumidor.addCell(nomeConsumidor);
			}
			// An empty string marks "no document"; CNPJ wins over CPF when both are present.
			String strDestinatario = "";
			if(nfe.getInfNFe().getDest().getCNPJ() != null) {
				strDestinatario = "CNPJ: " + formataCnpj(nfe.getInfNFe().getDest().getCNPJ());
			} else if(nfe.getInfNFe().getDest().getCPF() != null) {
				strDestinatario = "CPF: " + formataCpf(nfe.getInfNFe().getDest().getCPF());
			}
			if(!strDestinatario.isEmpty()){
				PdfPCell destinatario = getCelula(strDestinatario, selectorNegrito);
				destinatario.setBorder(Rectangle.NO_BORDER);
				destinatario.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
				destinatario.setHorizontalAlignment(Element.ALIGN_CENTER);
				informacoesConsumidor.addCell(destinatario);
			}
			elementos.add(informacoesConsumidor);
			elementos.add(getLinhaPontilhada());
		}

		return elementos;

	}

	/**
	 * Number, series and emission date always print; the protocol line needs both the protocol
	 * number and its date, otherwise only the label appears.
	 */
	public List<Object> getProtocolo() {
		List<Object> elementos = new ArrayList<>();
		PdfPTable tabelaProtocolo = getTabela(1);
		PdfPCell numeroSerie = getCelula("Nº " + nfe.getInfNFe().getIde().getNNF() + " Série " + nfe.getInfNFe().getIde().getSerie(), selector);
		numeroSerie.setBorder(Rectangle.NO_BORDER);
		numeroSerie.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		numeroSerie.setHorizontalAlignment(Element.ALIGN_CENTER);
		tabelaProtocolo.addCell(numeroSerie);
		PdfPCell dataEmissao = getCelula(XmlUtil.getDataImpressao(nfe.getInfNFe().getIde().getDhEmi()) + " - Via Consumidor", selector);
		dataEmissao.setBorder(Rectangle.NO_BORDER);
		dataEmissao.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		dataEmissao.setHorizontalAlignment(Element.ALIGN_CENTER);
		tabelaProtocolo.addCell(dataEmissao);
		PdfPCell labelProtocolo = getCelula("PROTOCOLO DE AUTORIZAÇÃO", selector);
		labelProtocolo.setBorder(Rectangle.NO_BORDER);
		labelProtocolo.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		labelProtocolo.setHorizontalAlignment(Element.ALIGN_CENTER);
		tabelaProtocolo.addCell(labelProtocolo);
		if(nfe.getNumeroProtocolo() != null && nfe.getDataProtocolo() != null) {
			PdfPCell numeroProtocolo = getCelula(nfe.getNumeroProtocolo() + " " + XmlUtil.getDataImpressao(nfe.getDataProtocolo()), selector);
			numeroProtocolo.setBorder(Rectangle.NO_BORDER);
			numeroProtocolo.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
			numeroProtocolo.setHorizontalAlignment(Element.ALIGN_CENTER);
			tabelaProtocolo.addCell(numeroProtocolo);
		}

		elementos.add(tabelaProtocolo);
		elementos.add(getLinhaPontilhada());

		return elementos;

	}

	/**
	 * Returns the QR label table, the QR image and a message table that always holds the tax
	 * estimate and, in the homologation environment, the no-fiscal-value notice.
	 */
	public List<Object> getQrCode() {

		List<Object> elementos = new ArrayList<>();

		PdfPTable tabelaQrCode = getTabela(1);

		PdfPCell labelQrCode = getCelula("Consulta via leitor de QR Code", selector);
		labelQrCode.setBorder(Rectangle.NO_BORDER);
		labelQrCode.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		labelQrCode.setHorizontalAlignment(Element.ALIGN_CENTER);
		tabelaQrCode.addCell(labelQrCode);

		elementos.add(tabelaQrCode);

		// The QR content comes from infNFeSupl; the barcode is requested at 1000 by 1000 and later
		// scaled to 250 points square.
		BarcodeQRCode barcodeQRCode = new BarcodeQRCode(nfe.getInfNFeSupl().getQrCode(),1000, 1000, null);

		Image codeQrImage = null;
		try {
			codeQrImage = barcodeQRCode.getImage();
		} catch (BadElementException e) {
			e.printStackTrace();
		}
		codeQrImage.scaleAbsolute(250f,250f);
		codeQrImage.setAlignment(Element.ALIGN_CENTER);
		codeQrImage.setPaddingTop(0);
		elementos.add(codeQrImage);

		PdfPTable tabelaMensagem = getTabela(1);
		// Replaces each dot with a comma for the local decimal style, so "12.34" prints as
		// "R$12,34".
		PdfPCell valorAproximadoTributos = getCelula("Valor aproximado dos tributos: R$" + nfe.getInfNFe().getTotal().getICMSTot().getVTotTrib().replaceAll("\\.", ","), selector);
		valorAproximadoTributos.setPaddingTop(tamanhoFonte);
		valorAproximadoTributos.setBorder(Rectangle.NO_BORDER);
		valorAproximadoTributos.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
		valorAproximadoTributos.setHorizontalAlignment(Element.ALIGN_CENTER);
		tabelaMensagem.addCell(valorAproximadoTributos);

		tabelaMensagem.setSpacingAfter(tamanhoFonte);

		// tpAmb "2" = ambiente de homologação
		if(nfe.getInfNFe().getIde().getTpAmb().equals("2")) {
			PdfPCell mensagemInteresse = getCelula("EMITIDA EM AMBIENTE DE HOMOLOGAÇÃO \u2013 SEM VALOR FISCAL", selector);
			mensagemInteresse.setPaddingTop(tamanhoFonte);
			mensagemInteresse.setBorder(Rectangle.NO_BORDER);
			mensagemInteresse.setVerticalAlignment(Element.ALIGN_JUSTIFIED_ALL);
			mensagemInteresse.setHorizontalAlignment(Element.ALIGN_CENTER);
			tabelaMensagem.addCell(mensagemInteresse);
			tabelaMensagem.setSpacingAfter(tamanhoFonte);
		}
		elementos.add(tabelaMensagem);

		return elementos;

	}


	/**
	 * Two passes are needed because the page height must be known before the PDF is opened.
	 * Objects that are neither Element nor CodigoBarras are ignored in both passes. Barcodes are
	 * not measured in the first pass, so each one instead adds 120 points to the height.
	 */
	protected Bitmap getBitmap(List<Object> elementos, String nomeArquivo) {
		try {
			// Primeira passada em modo simulação para medir a altura do conteúdo
			ColumnText ct = new ColumnText(null);
			// The measuring column runs from y 0 up to 15000; content flows down from the top, so
			// 15000 minus the final y line is the height used.
			ct.setSimpleColumn(new Rectangle(tamanhoDocumento.getWidth(), 15000));
			float descontoAlturaDocumento = 0;
			for(Object e: elementos) {
				if(e instanceof Element) {
					ct.addElement((Element) e);
				} else if (e instanceof CodigoBarras) {
					descontoAlturaDocumento += 120;
				}
			}
			// Simulation mode lays out the elements without drawing, which is why a null canvas is
			// acceptable here.
			ct.go(true);
			File file = new File(PDF_PATH);
			if (!file.exists()) file.mkdirs();
			// The name is appended directly to PDF_PATH, so PDF_PATH has to end with a path
			// separator for the file to land inside the created directory.
			String name = nomeArquivo + ".pdf";
			file = new File(PDF_PATH + name);
			OutputStream output = new FileOutputStream(file);

			// Example: content ending at y 14200 with one barcode gives y 14080 and a page 920
			// points tall.
			float y = ct.getYLine() - descontoAlturaDocumento;
			float alturaTotal = 15000 - y;

			Rectangle pagesize = new Rectangle(tamanhoDocumento.getWidth(), alturaTotal);
			Document document = new Document(pagesize);

			PdfWriter writer = PdfWriter.getInstance(document, output);

			document.open();

			// A fresh ColumnText bound to the writer's canvas does the real layout on the page
			// sized in the first pass.
			ct = new ColumnText(writer.getDirectContent());
			ct.setSimpleColumn(pagesize);
			for(Object e: elementos) {
				if(e instanceof Element) {
					ct.addElement((Element) e);
					continue;
				}
				// Each barcode is wrapped in a borderless one-cell table with 9 points of padding.
				// createBarcode receives the writer, and an IOException skips only that barcode.
				if (e instanceof CodigoBarras) {
					try {
						PdfPTable tabela = new PdfPTable(1);
						tabela.setWidthPercentage(100);
						tabela.setPaddingTop(tamanhoFonte/2);

						PdfPCell celula = new PdfPCell();
						celula.setBorder(Rectangle.NO_BORDER);
						celula.setPadding(9);
						celula.addElement(createBarcode(writer, ((CodigoBarras) e).getChave()));

						tabela.addCell(celula);

						ct.addElement(tabela);

					} catch (IOException ex) {
						ex.printStackTrace();
					}

				}
			}
			ct.go();

			// The document has to be closed, finishing the PDF, before the file is read back for
			// conversion.
			document.close();

			// Converts using a width of 378, the same width as the page, so the bitmap keeps the
			// receipt's proportions.
			return convertePdfParaImagem(contexto, file, 378, nomeArquivo);
		} catch (DocumentException | FileNotFoundException e) {
			e.printStackTrace();
		}
		// Reached when the file cannot be created or the layout fails, so callers must handle a
		// null bitmap.
		return null;
	}

	/**
	 * Builds a two-row header and then one table per product on the same five-column grid. Header
	 * row one spans 2 and 3 columns for code and description; row two fills the five columns with
	 * quantity, unit, an empty cell, unit value and subtotal. Each product row mirrors this
	 * layout, with "X" in the empty position.
	 */
	protected List<Element> getTabelaProdutos(List<NFe.InfNFe.Det> produtos){

		List<Element> tabelas = new ArrayList<>();

		int numeroColunas = 5;

		PdfPTable tabelaCabecalho = new PdfPTable(numeroColunas);

		try {
			// The widths array must have exactly numeroColunas entries; otherwise setWidths throws
			// and the method returns null.
			tabelaCabecalho.setWidths(largurasSegundaLinha);
		} catch (DocumentException e) {
			return null;
		}

		tabelaCabecalho.setWidthPercentage(100);
		addCelulaCabecalho(tabelaCabecalho, "Código", 0, 2, false);
		addCelulaCabecalho(tabelaCabecalho, "Descrição", 0, 3, false);
		addCelulaCabecalho(tabelaCabecalho, "Qtd", 0, 1, false);
		addCelulaCabecalho(tabelaCabecalho, "Un", 0, 1, false);
		addCelulaCabecalho(tabelaCabecalho, "", 2, 1, false);
		addCelulaCabecalho(tabelaCabecalho, "Valor", 2, 1, false);
		addCelulaCabecalho(tabelaCabecalho, "Subtotal", 2, 1, false);
		tabelaCabecalho.setSpacingAfter(tamanhoFonte/2);
		tabelas.add(tabelaCabecalho);

		for(NFe.InfNFe.Det produtoOrcamento : produtos) {
			PdfPTable tabela = new PdfPTable(numeroColunas);
			try {
				tabela.setWidths(largurasSegundaLinha);
			} catch (DocumentException e) {
				return null;
			}
			tabela.setWidthPercentage(100);
			// Keeps long descriptions on one line of the narrow receipt: a trimmed 30-character
			// name is cut to its first 24 characters.
			int limiteCaracteresDescricao = 24;
			String descricao = produtoOrcamento.getProd().getXProd().trim();
			if(descricao.length() > limiteCaracteresDescricao) {
				descricao = descricao.substring(0, limiteCaracteresDescricao);
			}
			addCelulaInformacao(tabela, produtoOrcamento.getProd().getCProd(),  2, false, false);
			addCelulaInformacao(tabela, descricao, 3, false, false);
			addCelulaInformacao(tabela, produtoOrcamento.getProd().getQCom().trim(), false, false);
			// A missing commercial unit prints as "UN".
			addCelulaInformacao(tabela, produtoOrcamento.getProd().getUCom() != null ? produtoOrcamento.getProd().getUCom() : "UN", false, false);
			addCelulaInformacao(tabela, "X", false, false);
			// Values are parsed with Double.valueOf, so they must use a dot as decimal separator:
			// "12.50" parses, while "12,50" throws NumberFormatException.
			addCelulaMoeda(tabela, (Double.valueOf(produtoOrcamento.getProd().getVUnCom())), false);
			addCelulaMoeda(tabela, (Double.valueOf(produtoOrcamento.getProd().getVProd())), false);

			tabela.setPaddingTop(tamanhoFonte/2);

			tabelas.add(tabela);

		}

		return tabelas;
	}

}
