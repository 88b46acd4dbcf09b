/*
 * Builds an internal landscape PDF in memory that summarises one compensation. It has a logo and
 * title, a one-row table of operation data, a customer line and an optional line of extra
 * customers. It then has a debt table and a CAP document table, each ending in a total row,
 * followed by the verifying user. Everything is read from one CobroCompensacionPdfCap, and
 * PdfCompensacion supplies images, fonts and tables as in the customer letter. This summary shows
 * more columns, such as system, due date and balance. iText and I/O errors become a
 * NegocioExcepcion.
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
 * Genera el resumen interno de una compensacion con documentos CAP: datos de la operacion, del
 * cliente y el detalle de deudas y documentos compensados.
 */
public final class GenerarResumenPdf {

	private GenerarResumenPdf() {
	}

	public static byte[] generarResumenCompensacion(CobroCompensacionPdfCap vo) throws NegocioExcepcion {
		try {
			ByteArrayOutputStream salida = new ByteArrayOutputStream();
			// rotate() swaps the A4 width and height, giving a landscape page wide enough for the
			// eight-column debt table. Margins are 30 points on every side.
			Document documento = new Document(PageSize.A4.rotate(), 30, 30, 30, 30);
			PdfWriter.getInstance(documento, salida);
			documento.open();
			PdfCompensacion.agregarImagen(documento, vo.getUrlLogo(), 100, Element.ALIGN_LEFT);
			documento.add(new Paragraph("Resumen de compensacion", PdfCompensacion.NEGRITA));

			PdfPTable datos = PdfCompensacion.tabla("Operacion", "Id interno SAP", "Orden", "Sector solicitante", "Fecha", "Moneda");
			// A single data row with six values, one per header of this table.
			PdfCompensacion.fila(datos, String.valueOf(vo.getIdOperacion()), String.valueOf(vo.getIdInternoSAP()), vo.getOrden(),
					String.valueOf(vo.getSectorSolicitante()), Utilidad.formatDatePicker(vo.getFecha()), String.valueOf(vo.getMoneda()));
			documento.add(datos);

			// Values are concatenated directly, so any missing value prints as "null".
			documento.add(new Paragraph("Cliente: " + vo.getCliente().getRazonSocial() + " - CUIT: " + vo.getCliente().getCuit()
					+ " - " + vo.getClienteDireccion() + " " + vo.getClienteLocalidad(), PdfCompensacion.TEXTO));
			// getClientesAdicionales must not return null. The line is added only when the list
			// has entries, joined with commas; for example, ["A", "B"] gives "Clientes
			// adicionales: A, B".
			if (!vo.getClientesAdicionales().isEmpty()) {
				documento.add(new Paragraph("Clientes adicionales: " + String.join(", ", vo.getClientesAdicionales()), PdfCompensacion.TEXTO));
			}

			documento.add(new Paragraph("Deudas compensadas", PdfCompensacion.NEGRITA));
			PdfPTable deudas = PdfCompensacion.tabla("Sistema", "Cliente", "Comprobante", "Vencimiento", "Moneda", "Importe origen", "Saldo", "A compensar ($)");
			for (VistaSoporteConsultaDeudaPdfCap deuda : vo.getListaDeuda()) {
				PdfCompensacion.fila(deudas, String.valueOf(deuda.getSistema()), deuda.getCliente(), deuda.getNroDeComprobante(),
						Utilidad.formatDatePicker(deuda.getFechaDateVto()), String.valueOf(deuda.getMoneda()),
						Utilidad.formatCurrency(deuda.getImporteOrigen(), 2), Utilidad.formatCurrency(deuda.getSaldo(), 2),
						Utilidad.formatCurrency(deuda.getaCompensarEnPesos(), 2));
			}
			// Seven blank cells place the total from vo.getImporteDeuda under the last of the
			// eight columns.
			PdfCompensacion.fila(deudas, "Total", "", "", "", "", "", "", Utilidad.formatCurrency(vo.getImporteDeuda(), 2));
			documento.add(deudas);

			documento.add(new Paragraph("Documentos CAP compensados", PdfCompensacion.NEGRITA));
			PdfPTable caps = PdfCompensacion.tabla("Sociedad", "Documento SAP", "Fecha emision", "Moneda", "Importe origen", "A compensar ($)");
			for (VistaSoporteConsultaCapPdfCap cap : vo.getListaCaps()) {
				PdfCompensacion.fila(caps, cap.getCodigoSociedad(), cap.getNumeroDocumentoSap(), Utilidad.formatDatePicker(cap.getFechaEmision()),
						String.valueOf(cap.getMoneda()), Utilidad.formatCurrency(cap.getImporteOrigen(), 2),
						Utilidad.formatCurrency(cap.getaCompensarEnPesos(), 2));
			}
			// Four blanks after "Total" fill the six columns, placing vo.getImporteCaps under "A
			// compensar ($)".
			PdfCompensacion.fila(caps, "Total", "", "", "", "", Utilidad.formatCurrency(vo.getImporteCaps(), 2));
			documento.add(caps);

			documento.add(new Paragraph("Verificado por: " + vo.getUsuarioVerificador(), PdfCompensacion.TEXTO));
			documento.close();
			// The bytes are taken after close, so the array holds the complete PDF.
			return salida.toByteArray();
		} catch (DocumentException | IOException e) {
			throw new NegocioExcepcion("Error al generar el resumen de compensacion: " + e.getMessage(), e);
		}
	}
}
