/*
 * Builds a PDF listing operations with their state: a title, the generation time, a two-column
 * table with one row per line, and a closing count. The PDF is composed in memory, then copied to
 * the given file path and also returned so the caller can attach it.
 */
package ar.com.zalvafen.shiva.base.utils;

import ar.com.zalvafen.shiva.presentacion.bean.dto.LineaRegistroDto;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.sql.SQLException;
import java.util.Date;
import java.util.List;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;

/**
 * Genera el reporte PDF de descobros truncos: una linea por operacion con su estado.
 */
public class GeneradorArchivoPdf {

	private static final Font TITULO = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
	private static final Font ENCABEZADO = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 9);
	private static final Font TEXTO = FontFactory.getFont(FontFactory.HELVETICA, 9);

	/**
	 * Escribe el PDF en nombreArchivo (ruta completa) y lo devuelve tambien en memoria para
	 * adjuntarlo.
	 */
	public ByteArrayOutputStream GeneraArchivoPdf(List<LineaRegistroDto> lineas, String nombreArchivo)
			throws DocumentException, IOException, SQLException {
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		Document documento = new Document(PageSize.A4);
		PdfWriter.getInstance(documento, salida);
		documento.open();
		documento.add(new Paragraph("Reporte de descobros truncos", TITULO));
		documento.add(new Paragraph("Fecha: " + Utilidad.formatDateAndTimeFull(new Date()), TEXTO));
		documento.add(new Paragraph(" "));

		// Relative widths of 1:3 give the id column a quarter of the table width and the state
		// column the rest.
		PdfPTable tabla = new PdfPTable(new float[] {1f, 3f});
		tabla.setWidthPercentage(100);
		// Marks the first row as a header, so it repeats when the table runs over several pages.
		tabla.setHeaderRows(1);
		tabla.addCell(new Paragraph("Id Operacion", ENCABEZADO));
		tabla.addCell(new Paragraph("Estado", ENCABEZADO));
		for (LineaRegistroDto linea : lineas) {
			// String.valueOf turns a null id or description into the text "null" instead of
			// failing.
			tabla.addCell(new Paragraph(String.valueOf(linea.getId()), TEXTO));
			tabla.addCell(new Paragraph(String.valueOf(linea.getDescripcionDetalle()), TEXTO));
		}
		documento.add(tabla);
		// An empty list still produces a header-only table and a total of 0.
		documento.add(new Paragraph("Total de operaciones: " + lineas.size(), TEXTO));
		// Closing must come before writeTo, so that both the file and the returned buffer hold the
		// complete PDF.
		documento.close();

		// try-with-resources closes the file even if writing fails. An IOException propagates, and
		// the buffer is then not returned.
		try (OutputStream archivo = new FileOutputStream(nombreArchivo)) {
			salida.writeTo(archivo);
		}
		return salida;
	}
}
