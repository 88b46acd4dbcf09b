package ar.com.zalvafen.shiva.base.utils;

import java.io.IOException;
import java.net.URL;

import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.PdfPTable;

/**
 * Partes comunes de los PDF de compensacion (carta y resumen): fuentes, tablas e imagenes.
 */
final class PdfCompensacion {

	static final Font TEXTO = FontFactory.getFont(FontFactory.HELVETICA, 9);
	static final Font NEGRITA = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 9);

	private PdfCompensacion() {
	}

	/** Tabla de ancho completo con una fila de titulos que se repite en cada pagina */
	static PdfPTable tabla(String... titulos) {
		PdfPTable tabla = new PdfPTable(titulos.length);
		tabla.setWidthPercentage(100);
		tabla.setSpacingBefore(4f);
		tabla.setSpacingAfter(8f);
		tabla.setHeaderRows(1);
		for (String titulo : titulos) {
			tabla.addCell(new Paragraph(titulo, NEGRITA));
		}
		return tabla;
	}

	static void fila(PdfPTable tabla, String... valores) {
		for (String valor : valores) {
			tabla.addCell(new Paragraph(valor == null ? "" : valor, TEXTO));
		}
	}

	/** Agrega la imagen si existe (logo o firma); sin url no agrega nada */
	static void agregarImagen(Document documento, URL url, float ancho, int alineacion) throws DocumentException, IOException {
		if (url != null) {
			Image imagen = Image.getInstance(url);
			imagen.scaleToFit(ancho, ancho);
			imagen.setAlignment(alineacion);
			documento.add(imagen);
		}
	}
}
