/*
 * Builds a PDF letter in memory for a compensation. It contains the logo, a dated heading with the
 * customer's name, CUIT and address, a fixed explanatory text, a table of debts to collect and a
 * table of documents to pay, each closed by a total row, and a signature block. Fonts, images,
 * tables and rows come from PdfCompensacion, and all data comes from the single
 * CobroCompensacionPdfCap value. iText and I/O failures are wrapped in a NegocioExcepcion, so
 * callers get either the whole PDF as bytes or an exception.
 */
package ar.com.zalvafen.shiva.base.utils;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.bean.CobroCompensacionPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaCapPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaDeudaPdfCap;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Genera la carta al cliente que informa la compensacion de sus deudas con documentos CAP.
 */
public final class GenerarCartaPdf {

	private GenerarCartaPdf() {
	}

	public static byte[] generarCartaCompensacion(CobroCompensacionPdfCap vo) throws NegocioExcepcion {
		try {
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			// A4 portrait, with margins of 50 points left and right and 40 points top and bottom.
			Document documento = new Document(PageSize.A4, 50, 50, 40, 40);
			PdfWriter.getInstance(documento, salida);
			documento.open();
			PdfCompensacion.agregarImagen(documento, vo.getUrlLogo(), 120, Element.ALIGN_LEFT);

			Paragraph fecha = new Paragraph("Buenos Aires, " + Utilidad.formatDatePicker(vo.getFecha()), PdfCompensacion.TEXTO);
			fecha.setAlignment(Element.ALIGN_RIGHT);
			documento.add(fecha);
			documento.add(new Paragraph("Señores", PdfCompensacion.TEXTO));
			// String.valueOf prints "null" for a missing company name or CUIT instead of failing.
			// The address and locality below are passed as they are.
			documento.add(new Paragraph(String.valueOf(vo.getCliente().getRazonSocial()), PdfCompensacion.NEGRITA));
			documento.add(new Paragraph("CUIT: " + String.valueOf(vo.getCliente().getCuit()), PdfCompensacion.TEXTO));
			documento.add(new Paragraph(vo.getClienteDireccion(), PdfCompensacion.TEXTO));
			documento.add(new Paragraph(vo.getClienteLocalidad(), PdfCompensacion.TEXTO));
			documento.add(new Paragraph(" "));
			documento.add(new Paragraph("Ref.: Compensacion de saldos - Operacion " + vo.getIdOperacion(), PdfCompensacion.NEGRITA));
			documento.add(new Paragraph(" "));
			documento.add(new Paragraph("Por medio de la presente les informamos que hemos compensado los saldos a nuestro favor "
					+ "detallados a continuacion con los saldos a su favor registrados en nuestras cuentas a pagar.", PdfCompensacion.TEXTO));
			documento.add(new Paragraph(" "));

			documento.add(new Paragraph("Documentos a cobrar", PdfCompensacion.NEGRITA));
			// The table has five headers, so every fila call for it passes five values and each
			// call fills exactly one table row.
			PdfPTable deudas = PdfCompensacion.tabla("Comprobante", "Fecha emision", "Moneda", "Importe origen", "A compensar ($)");
			for (VistaSoporteConsultaDeudaPdfCap deuda : vo.getListaDeuda()) {
				PdfCompensacion.fila(deudas, deuda.getNroDeComprobante(), Utilidad.formatDatePicker(deuda.getFechaEmision()),
						String.valueOf(deuda.getMoneda()), Utilidad.formatCurrency(deuda.getImporteOrigen(), 2),
						Utilidad.formatCurrency(deuda.getaCompensarEnPesos(), 2));
			}
			// The total comes from vo.getImporteDeuda and is not summed from the rows above, so it
			// matches them only if the caller built it that way. The blank cells put it under the
			// last column.
			PdfCompensacion.fila(deudas, "Total", "", "", "", Utilidad.formatCurrency(vo.getImporteDeuda(), 2));
			documento.add(deudas);

			documento.add(new Paragraph("Documentos a pagar", PdfCompensacion.NEGRITA));
			PdfPTable caps = PdfCompensacion.tabla("Sociedad", "Documento SAP", "Fecha emision", "Moneda", "A compensar ($)");
			for (VistaSoporteConsultaCapPdfCap cap : vo.getListaCaps()) {
				PdfCompensacion.fila(caps, cap.getCodigoSociedad(), cap.getNumeroDocumentoSap(), Utilidad.formatDatePicker(cap.getFechaEmision()),
						String.valueOf(cap.getMoneda()), Utilidad.formatCurrency(cap.getaCompensarEnPesos(), 2));
			}
			// Same layout as the debt total, here taken from vo.getImporteCaps.
			PdfCompensacion.fila(caps, "Total", "", "", "", Utilidad.formatCurrency(vo.getImporteCaps(), 2));
			documento.add(caps);

			documento.add(new Paragraph(" "));
			documento.add(new Paragraph("Sin otro particular, saludamos a ustedes atentamente.", PdfCompensacion.TEXTO));
			PdfCompensacion.agregarImagen(documento, vo.getUrlFirma(), 100, Element.ALIGN_RIGHT);
			Paragraph firma = new Paragraph(String.valueOf(vo.getDetalleFirma()), PdfCompensacion.TEXTO);
			firma.setAlignment(Element.ALIGN_RIGHT);
			documento.add(firma);
			documento.close();
			// The bytes are read only after close, so they are the finished PDF.
			return salida.toByteArray();
		} catch (DocumentException | IOException e) {
			throw new NegocioExcepcion("Error al generar la carta de compensacion: " + e.getMessage(), e);
		}
	}
}
