/*
 * Renders a Spanish-language receipt acknowledging values received from a client as iText PDF
 * tables, which it writes into a Document the caller supplies. A constructor stores the list of
 * values. One of the two crearArchivoConstanciaRecepcionValores overloads then reads the header
 * data from the first value and formats today's date with custom Spanish names. It opens the
 * document and adds the title, the date, the client sentence and the column headers. It then turns
 * each value into one ListaDetalleConstancia row and sums the amounts, and finally writes the
 * detail rows, the legends, the total and a closing signature line. The overloads differ only in
 * where the receipt number and the parent receipt come from.
 */
package ar.com.zalvafen.shiva.base.utils;

import ar.com.zalvafen.shiva.base.enumeradores.EstadoValorConstRecepEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.negocio.servicios.IValorConstanciaRecepcionServicio;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcion;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValConstanciaRecepcionValor;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvValValor;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Font;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Holds the values to print and one scratch field reused per item; every private helper appends
 * exactly one table, or one per blank line, to the document it receives.
 */
public class GeneradorConstanciaRecepcionValores {
	
	@Autowired
	IValorConstanciaRecepcionServicio valorConstanciaRecepcionServicio;

	/**
	 * Source rows for the receipt; element 0 supplies client number, client name and (in the first
	 * overload) the receipt, so both generator methods fail with an index error on an empty list.
	 */
	private List<ShvValValor> valorModeloLista;
	
	/**
	 * Scratch value for the "Cheque Reemplazado" column; every branch of the per-item lookup
	 * assigns it, so a value from a previous item never carries into the next row.
	 */
	private String numeroChequeReemplazar = null;
	/**
	 * Fixed texts printed on the receipt; the sentence in CONSTANCIA_RECEPCION and
	 * EL_O_LOS_VALORES wrap around the client number and name in crearTablaConstancia.
	 */
	private String TITULO_CONSTANCIA = "Constancia de recepción de valores";
	private String NUMERO_RECIBO = "N° RECIBO:";
	private String CONSTANCIA_RECEPCION = "Se deja constancia que en la fecha hemos recepcionado del cliente N° ";
	private String EL_O_LOS_VALORES = " el o los valores:";
	private String BANCO = "Banco";
	private String NUMERO_CHEQUE = "Nro Cheque";
	private String FECHA_VENCIMIENTO = "Fecha VTO";
	private String IMPORTE = "Importe";
	private String CHEQUE_REEMPLAZADO = "Cheque Reemplazado";
	private String CONSTANCIA_ANTERIOR = "Constancia Anterior";
	private String LEYENDA_DEUDA = "Para ser imputados al pago de deudas que mantiene con EMPRESA EJEMPLO";
	private String LEYENDA_RECIBOS_DE_PAGO = "Los recibos de pago seran oportunamente generados y remitidos a su domicilio, ";
	private String LEYENDA_UNA_VEZ_EFECTIVIZADO ="una vez efectivizado el cobro de dicho/s documento/s.";
	private String IMPORTE_TOTAL = "Importe Total: ";
	private String LEYENDA_POR_TELECOM_ARGENTINA = "POR EMPRESA EJEMPLO";
	/**
	 * Courier 12 bold italic is used for the title, the blank spacer lines and the signature line;
	 * Courier 9 bold italic for the body text and column headers; Helvetica 8 for the detail rows.
	 */
	private Font blackFontTitulosBoldItalic = new Font(Font.FontFamily.COURIER, 12, Font.BOLDITALIC);	
	private Font blackFontBoldItalic = new Font(Font.FontFamily.COURIER, 9, Font.BOLDITALIC);
	private Font blackFontHelvetica = new Font(Font.FontFamily.HELVETICA, 8, Font.NORMAL);
	
	private String ESPACIO_BLANCO = " ";
	private String SIMBOLO_BARRA_FECHA = "/";
	/**
	 * These integers are passed straight to iText setters, where 0/2 match
	 * Element.ALIGN_LEFT/ALIGN_RIGHT and 4/5/6 match ALIGN_TOP/ALIGN_MIDDLE/ALIGN_BOTTOM, so
	 * changing them changes layout, not meaning.
	 */
	private Integer ANCHO_BORDE_CERO = 0;
	private Integer ALINEACION_HORIZONTAL_IZQUIERDA = 0;
	private Integer ALINEACION_HORIZONTAL_DERECHA = 2;
	private Integer ALINEACION_VERTICAL_ARRIBA = 4;
	private Integer ALINEACION_VERTICAL_MEDIO = 5;
	private Integer ALINEACION_VERTICAL_ABAJO = 6;	

	/**
	 * RGB components for the background of the six column-header cells.
	 */
	private final int RED = 12;
	private final int GREEN = 134;
	private final int BLUE = 199;

	
	/**
	 * Keeps the caller's list reference as is; later changes to that list show up in the next
	 * generated receipt.
	 */
	public GeneradorConstanciaRecepcionValores(List<ShvValValor> valorModeloLista) throws FileNotFoundException, DocumentException {
		this.valorModeloLista = valorModeloLista;
	}
	
	/**
	 * Single-value case: wraps the value in a fresh one-element list so the generator loops run
	 * exactly once.
	 */
	public GeneradorConstanciaRecepcionValores(ShvValValor valorModelo) throws FileNotFoundException, DocumentException {
		//generacion a partir de un solo valor
		this.valorModeloLista = new ArrayList<ShvValValor>();
		this.valorModeloLista.add(valorModelo);
	}
	
	/**
	 * Sets PDF info fields; called before documento.open() in both overloads because iText only
	 * accepts this header metadata while the document is still unopened.
	 */
	private void agregarMetadata(Document documento) {
		documento.addTitle("Shiva");
		documento.addSubject("Shiva");
		documento.addKeywords("EMPRESA EJEMPLO");
		documento.addAuthor("EMPRESA EJEMPLO");
		documento.addCreator("EMPRESA EJEMPLO");
		documento.addProducer();
	}
		
	/**
	 * Builds the receipt from the values alone, taking the receipt number and parent receipt from
	 * the first value's own ShvValConstanciaRecepcion, and returns the same Document still open so
	 * the caller must close it.
	 */
	public Document crearArchivoConstanciaRecepcionValores(Document documento) throws DocumentException, IOException, NegocioExcepcion{
		
		// The first value is treated as the header for the whole receipt; all values are assumed
		// to belong to the same client and receipt.
		ShvValValor valor = valorModeloLista.get(0);
		ShvValConstanciaRecepcion constanciaRecepcion = valor.getConstanciaRecepcion();
		agregarMetadata(documento);	
		
		// Loads logo.png from the classpath through AWT, scales it to 120x75 with smooth
		// filtering, and converts it to an iText image for the logo cell.
		Image awtImage = Toolkit.getDefaultToolkit().createImage(this.getClass().getClassLoader().getResource("logo.png"));
		Image awtImageR = awtImage.getScaledInstance(120, 75, Image.SCALE_SMOOTH);
		com.itextpdf.text.Image logo = com.itextpdf.text.Image.getInstance(awtImageR, null);
		// The receipt id's string form becomes the number printed after "N° RECIBO:" with no
		// separating space.
		String numeroDeRecibo = constanciaRecepcion.getIdConstanciaRecepcion().toString();
		String numeroCliente = String.valueOf(valor.getIdClienteLegado());
		String nombreCliente = valor.getRazonSocialClientePerfil();
		
		// Calendar.SUNDAY is 1, so index 0 is padded with an empty string to line "Domingo" up
		// with weekday 1 and "Sábado" with 7.
		String[] dias = { "", "Domingo", "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado" };
        String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre" };
        DateFormatSymbols simbolos = new DateFormatSymbols(new Locale("ES"));
        simbolos.setWeekdays(dias);
        simbolos.setMonths(meses);
        // Four or more E/M letters select the full names from the custom symbols, so a Wednesday
        // in March prints as "Miércoles dd de Marzo de yyyy" regardless of the JVM's Spanish
        // locale data.
        SimpleDateFormat formateador = new SimpleDateFormat("EEEEE dd 'de' MMMMM 'de' yyyy", simbolos);
        Date fechaDate = new Date();
        String fechaDelDiaAMostrar = formateador.format(fechaDate);
        
        // The order of the calls below is the visual order of the page: three blank lines, title
        // and logo, blank, date, blank, client sentence, then the column header row.
        documento.open();
		this.addEmptyLine(documento, 3);
		this.crearTablaTituloLogo(documento, numeroDeRecibo, logo);
		this.addEmptyLine(documento, 1);
		this.crearTablaFecha(documento, fechaDelDiaAMostrar);
		this.addEmptyLine(documento, 1);
		this.crearTablaConstancia(documento, numeroCliente, nombreCliente);
	   	this.crearTablaTituloDatosConstancia(documento);
	   	
	   	ArrayList<ListaDetalleConstancia> listaDetalleConstancia = new ArrayList<ListaDetalleConstancia>();
	   	// Starts the running total at 0.00; BigDecimal.add keeps the larger scale, so adding
	   	// 1500.5 gives 1500.50.
	   	BigDecimal importeTotal = new BigDecimal(0);
	   	importeTotal = importeTotal.setScale(2, RoundingMode.CEILING);

	   	// One detail row is built per value, in list order.
	   	for (Iterator<ShvValValor> it = valorModeloLista.iterator() ; it.hasNext();) {
			
			ShvValValor modeloDocumentable = it.next();			
			
			BigDecimal importeIteracion = new BigDecimal(0);
			importeIteracion = importeIteracion.setScale(2, RoundingMode.CEILING);
					
			//Determino el N de cheque a reemplazar. 
			//Por defecto debe quedar en blanco.
			if (modeloDocumentable.getValorPadre() != null) {
				
				// Replaced-cheque lookup on the parent value tries deposit cheque, deferred
				// deposit cheque, value cheque and deferred value cheque in that order; the first
				// non-null one wins.
				if (modeloDocumentable.getValorPadre().getValorBoletaDepositoCheque() != null) {
					numeroChequeReemplazar = modeloDocumentable.getValorPadre().getValorBoletaDepositoCheque().getNumeroCheque().toString();
				} // end if
				else if (modeloDocumentable.getValorPadre().getValorBoletaDepositoChequePD() != null) {
					numeroChequeReemplazar = modeloDocumentable.getValorPadre().getValorBoletaDepositoChequePD().getNumeroCheque().toString();
				} // end if
				else if (modeloDocumentable.getValorPadre().getValValorCheque() != null) {
					numeroChequeReemplazar = modeloDocumentable.getValorPadre().getValValorCheque().getNumeroCheque().toString();
				} // end if
				else if (modeloDocumentable.getValorPadre().getValValorChequePD() != null) {
					numeroChequeReemplazar = modeloDocumentable.getValorPadre().getValValorChequePD().getNumeroCheque().toString();
				} // end if
				else {	
					// A parent that is none of the four cheque kinds prints a single space.
					numeroChequeReemplazar = this.ESPACIO_BLANCO;
				} // end if
				
			} // end if
			else {
				// Values without a parent also print a single space in the replaced-cheque column.
				numeroChequeReemplazar = this.ESPACIO_BLANCO;
			} // end if			

			// Empty strings stay for a value that is none of deferred cheque, cheque or cash; the
			// date fields stay empty for every kind except the deferred cheque.
			String banco = "";
			String numeroCheque = "";
			String diaVencimiento = "";
	   		String mesVencimiento = "";
	   		String anioVencimiento = "";
	   		
			// Only the deferred-cheque branch fills the due date, which is why the date column is
			// blank for plain cheques and cash.
			if (modeloDocumentable.getValorBoletaDepositoChequePD() != null) {

				Date fechaVencimiento = modeloDocumentable.getValorBoletaDepositoChequePD().getFechaVencimiento();
		   		Calendar caledarFechaVencimiento = Calendar.getInstance();
		   		caledarFechaVencimiento.setTime(fechaVencimiento);
		   		diaVencimiento = String.valueOf(caledarFechaVencimiento.get(Calendar.DAY_OF_MONTH));
		   		// Calendar.MONTH is zero-based, so March yields 2 and is stored as "3"; day and
		   		// month are not zero-padded, e.g. "5" and "3".
		   		mesVencimiento = String.valueOf(caledarFechaVencimiento.get(Calendar.MONTH) + 1);
		   		anioVencimiento = String.valueOf(caledarFechaVencimiento.get(Calendar.YEAR));
		   		
				banco = modeloDocumentable.getValorBoletaDepositoChequePD().getBancoOrigen().getDescripcion();
				numeroCheque = modeloDocumentable.getValorBoletaDepositoChequePD().getNumeroCheque().toString(); 
				// When the deposit has a pre-printed receipt, its number replaces the local
				// numeroDeRecibo.
				if(modeloDocumentable.getValorBoletaDepositoChequePD().getReciboPreImpreso() != null)
					numeroDeRecibo = modeloDocumentable.getValorBoletaDepositoChequePD().getReciboPreImpreso().getNumeroRecibo();
			} // end if
			else if (modeloDocumentable.getValorBoletaDepositoCheque() != null) {
				
				// Plain cheques give bank and number but no due date.
				banco = modeloDocumentable.getValorBoletaDepositoCheque().getBancoOrigen().getDescripcion();
				numeroCheque = modeloDocumentable.getValorBoletaDepositoCheque().getNumeroCheque().toString();
				if(modeloDocumentable.getValorBoletaDepositoCheque().getReciboPreImpreso() != null)
					numeroDeRecibo = modeloDocumentable.getValorBoletaDepositoCheque().getReciboPreImpreso().getNumeroRecibo();
			} // end else if
			else if (modeloDocumentable.getValorBoletaEfectivo() != null) {

				// Cash deposits have no bank or cheque number, so both columns print a single
				// space.
				banco = this.ESPACIO_BLANCO; // Defecto en blanco.
				numeroCheque = this.ESPACIO_BLANCO; // Defecto en blanco.
				if(modeloDocumentable.getValorBoletaEfectivo().getReciboPreImpreso() != null)
					numeroDeRecibo = modeloDocumentable.getValorBoletaEfectivo().getReciboPreImpreso().getNumeroRecibo();
			} // end if
			
			// Determino la constancia anterior. Deberia surgir de la misma constancia padre.
			String idConstanciaAnterior = "";
			// The previous receipt is read from the header receipt, not from the item, so every
			// row gets the same value.
			ShvValConstanciaRecepcion idConstanciaRecepcionPadre = constanciaRecepcion.getIdConstanciaRecepcionPadre();				
			// Only a parent in state ANULADA is shown as the previous receipt; any other parent
			// leaves the column empty.
			if (idConstanciaRecepcionPadre != null && EstadoValorConstRecepEnum.ANULADA.equals(idConstanciaRecepcionPadre.getEstado()))  
			idConstanciaAnterior = String.valueOf(idConstanciaRecepcionPadre.getIdConstanciaRecepcion());
						
			ListaDetalleConstancia listaDetalleConstanciaItera = new ListaDetalleConstancia();
			listaDetalleConstanciaItera.setBanco(banco);
			listaDetalleConstanciaItera.setChequeNumero(numeroCheque);
			listaDetalleConstanciaItera.setDiaVencimiento(diaVencimiento);
			listaDetalleConstanciaItera.setMesVencimiento(mesVencimiento);
			listaDetalleConstanciaItera.setAnioVencimiento(anioVencimiento);
			
			// Adds this item's amount to the running total; the same amount is stored on the row
			// for its own column.
			importeIteracion = modeloDocumentable.getImporte();		
			importeTotal = importeTotal.add(importeIteracion);
			
			listaDetalleConstanciaItera.setImporte(modeloDocumentable.getImporte());
			listaDetalleConstanciaItera.setNumeroChequeReemplazado(numeroChequeReemplazar);
			listaDetalleConstanciaItera.setConstanciaAnterior(idConstanciaAnterior);
	
			listaDetalleConstancia.add(listaDetalleConstanciaItera);
	   	}
	   	
	   	// Detail rows go in a separate table placed directly below the header table; both use six
	   	// columns at 90% width so the columns line up.
	   	this.crearTablaDatosConstancia(documento, listaDetalleConstancia);
	   	this.addEmptyLine(documento, 1);
	   	this.crearTablaImputacion(documento);	   	
	   	this.crearTablaImporteTotal(documento, importeTotal);
		this.crearTablaPorTelecomArgentina(documento);
	
		// The document is returned open; nothing here closes it.
		return documento;
	}

	/**
	 * Same layout as the other overload, but the receipt number and parent receipt come from the
	 * first ShvValConstanciaRecepcionValor in the given list, which therefore must contain at
	 * least one element.
	 */
	public Document crearArchivoConstanciaRecepcionValores(Document documento, List<ShvValConstanciaRecepcionValor> constanciaRecepcionValor) throws DocumentException, IOException, NegocioExcepcion{
		
		ShvValValor modeloCabecera = valorModeloLista.get(0);
		agregarMetadata(documento);	
		
		Image awtImage = Toolkit.getDefaultToolkit().createImage(this.getClass().getClassLoader().getResource("logo.png"));
		Image awtImageR = awtImage.getScaledInstance(120, 75, Image.SCALE_SMOOTH);
		com.itextpdf.text.Image logo = com.itextpdf.text.Image.getInstance(awtImageR, null);
		// Only the first link row is used for the receipt data; the other entries are not read.
		ShvValConstanciaRecepcionValor  constancia = constanciaRecepcionValor.get(0);
		// Starts as a single space so the title reads "N° RECIBO: 123"; when
		// Validaciones.isObjectNull reports the id as null, only the space is printed.
		String numeroDeRecibo = " ";
		if(!Validaciones.isObjectNull(constancia.getShvValConstanciaRecepcionValorPk().getConstanciaRecepcion().getIdConstanciaRecepcion()))  
			numeroDeRecibo = numeroDeRecibo + constancia.getShvValConstanciaRecepcionValorPk().getConstanciaRecepcion().getIdConstanciaRecepcion().toString();
		String numeroCliente = String.valueOf(modeloCabecera.getIdClienteLegado());
		String nombreCliente = modeloCabecera.getRazonSocialClientePerfil();
		
		String[] dias = { "", "Domingo", "Lunes", "Martes", "Miércoles", "Jueves", "Viernes", "Sábado" };
        String[] meses = { "Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre" };
        DateFormatSymbols simbolos = new DateFormatSymbols(new Locale("ES"));
        simbolos.setWeekdays(dias);
        simbolos.setMonths(meses);
        SimpleDateFormat formateador = new SimpleDateFormat("EEEEE dd 'de' MMMMM 'de' yyyy", simbolos);
        Date fechaDate = new Date();
        String fechaDelDiaAMostrar = formateador.format(fechaDate);
        
        documento.open();
		this.addEmptyLine(documento, 3);
		this.crearTablaTituloLogo(documento, numeroDeRecibo, logo);
		this.addEmptyLine(documento, 1);
		this.crearTablaFecha(documento, fechaDelDiaAMostrar);
		this.addEmptyLine(documento, 1);
		this.crearTablaConstancia(documento, numeroCliente, nombreCliente);
	   	this.crearTablaTituloDatosConstancia(documento);
	   	
	   	ArrayList<ListaDetalleConstancia> listaDetalleConstancia = new ArrayList<ListaDetalleConstancia>();
	   	BigDecimal importeTotal = new BigDecimal(0);
	   	importeTotal = importeTotal.setScale(2, RoundingMode.CEILING);

	   	// Per-item processing matches the other overload step for step; only the previous-receipt
	   	// lookup below differs.
	   	for (Iterator<ShvValValor> it = valorModeloLista.iterator() ; it.hasNext();) {
			
			ShvValValor modeloDocumentable = it.next();			
			
			BigDecimal importeIteracion = new BigDecimal(0);
			importeIteracion = importeIteracion.setScale(2, RoundingMode.CEILING);
					
			//Determino el N de cheque a reemplazar. 
			//Por defecto debe quedar en blanco.
			if (modeloDocumentable.getValorPadre() != null) {
				
				// Same priority order for the replaced cheque: deposit cheque, deferred deposit
				// cheque, value cheque, deferred value cheque.
				if (modeloDocumentable.getValorPadre().getValorBoletaDepositoCheque() != null) {
					numeroChequeReemplazar = modeloDocumentable.getValorPadre().getValorBoletaDepositoCheque().getNumeroCheque().toString();
				} // end if
				else if (modeloDocumentable.getValorPadre().getValorBoletaDepositoChequePD() != null) {
					numeroChequeReemplazar = modeloDocumentable.getValorPadre().getValorBoletaDepositoChequePD().getNumeroCheque().toString();
				} // end if
				else if (modeloDocumentable.getValorPadre().getValValorCheque() != null) {
					numeroChequeReemplazar = modeloDocumentable.getValorPadre().getValValorCheque().getNumeroCheque().toString();
				} // end if
				else if (modeloDocumentable.getValorPadre().getValValorChequePD() != null) {
					numeroChequeReemplazar = modeloDocumentable.getValorPadre().getValValorChequePD().getNumeroCheque().toString();
				} // end if
				else {	
					numeroChequeReemplazar = this.ESPACIO_BLANCO;
				} // end if
				
			} // end if
			else {
				numeroChequeReemplazar = this.ESPACIO_BLANCO;
			} // end if			

			String banco = "";
			String numeroCheque = "";
			String diaVencimiento = "";
	   		String mesVencimiento = "";
	   		String anioVencimiento = "";
	   		
			// Only deferred cheques fill the due date here as well.
			if (modeloDocumentable.getValorBoletaDepositoChequePD() != null) {
				
				Date fechaVencimiento = modeloDocumentable.getValorBoletaDepositoChequePD().getFechaVencimiento();
		   		Calendar caledarFechaVencimiento = Calendar.getInstance();
		   		caledarFechaVencimiento.setTime(fechaVencimiento);
		   		diaVencimiento = String.valueOf(caledarFechaVencimiento.get(Calendar.DAY_OF_MONTH));
		   		// Zero-based Calendar month plus one, as in the other overload.
		   		mesVencimiento = String.valueOf(caledarFechaVencimiento.get(Calendar.MONTH) + 1);
		   		anioVencimiento = String.valueOf(caledarFechaVencimiento.get(Calendar.YEAR));
		   		
				banco = modeloDocumentable.getValorBoletaDepositoChequePD().getBancoOrigen().getDescripcion();
				numeroCheque = modeloDocumentable.getValorBoletaDepositoChequePD().getNumeroCheque().toString(); 
				if(modeloDocumentable.getValorBoletaDepositoChequePD().getReciboPreImpreso() != null)
					numeroDeRecibo = modeloDocumentable.getValorBoletaDepositoChequePD().getReciboPreImpreso().getNumeroRecibo();
			} // end if
			else if (modeloDocumentable.getValorBoletaDepositoCheque() != null) {
				
				banco = modeloDocumentable.getValorBoletaDepositoCheque().getBancoOrigen().getDescripcion();
				numeroCheque = modeloDocumentable.getValorBoletaDepositoCheque().getNumeroCheque().toString();
				if(modeloDocumentable.getValorBoletaDepositoCheque().getReciboPreImpreso() != null)
					numeroDeRecibo = modeloDocumentable.getValorBoletaDepositoCheque().getReciboPreImpreso().getNumeroRecibo();
			} // end else if
			else if (modeloDocumentable.getValorBoletaEfectivo() != null) {

				banco = this.ESPACIO_BLANCO; // Defecto en blanco.
				numeroCheque = this.ESPACIO_BLANCO; // Defecto en blanco.
				if(modeloDocumentable.getValorBoletaEfectivo().getReciboPreImpreso() != null)
					numeroDeRecibo = modeloDocumentable.getValorBoletaEfectivo().getReciboPreImpreso().getNumeroRecibo();
			} // end if
			
			// Determino la constancia anterior. Deberia surgir de la misma constancia padre.
			String idConstanciaAnterior = "";
			// constancia is fixed before the loop, so the previous-receipt value is identical on
			// every row.
			if(constancia != null) {
				ShvValConstanciaRecepcion idConstanciaRecepcionPadre = constancia.getShvValConstanciaRecepcionValorPk().getConstanciaRecepcion().getIdConstanciaRecepcionPadre();				
				// Shown only when the parent receipt is ANULADA.
				if (idConstanciaRecepcionPadre != null && EstadoValorConstRecepEnum.ANULADA.equals(idConstanciaRecepcionPadre.getEstado()))  
					idConstanciaAnterior = String.valueOf(idConstanciaRecepcionPadre.getIdConstanciaRecepcion());
			}
						
			ListaDetalleConstancia listaDetalleConstanciaItera = new ListaDetalleConstancia();
			listaDetalleConstanciaItera.setBanco(banco);
			listaDetalleConstanciaItera.setChequeNumero(numeroCheque);
			listaDetalleConstanciaItera.setDiaVencimiento(diaVencimiento);
			listaDetalleConstanciaItera.setMesVencimiento(mesVencimiento);
			listaDetalleConstanciaItera.setAnioVencimiento(anioVencimiento);
			
			importeIteracion = modeloDocumentable.getImporte();		
			// Running total of every value's amount, printed later in figures and through
			// NumerosALetras.
			importeTotal = importeTotal.add(importeIteracion);
			
			listaDetalleConstanciaItera.setImporte(modeloDocumentable.getImporte());
			listaDetalleConstanciaItera.setNumeroChequeReemplazado(numeroChequeReemplazar);
			listaDetalleConstanciaItera.setConstanciaAnterior(idConstanciaAnterior);
	
			listaDetalleConstancia.add(listaDetalleConstanciaItera);
	   	}
	   	
	   	this.crearTablaDatosConstancia(documento, listaDetalleConstancia);
	   	this.addEmptyLine(documento, 1);
	   	this.crearTablaImputacion(documento);	   	
	   	this.crearTablaImporteTotal(documento, importeTotal);
		this.crearTablaPorTelecomArgentina(documento);
	
		return documento;
	}
	
	/**
	 * Builds a three-column outer table whose first cell nests a one-column table holding the
	 * title over the receipt number, with the logo on the right.
	 */
	private void crearTablaTituloLogo(Document documento, String numeroRecibo, com.itextpdf.text.Image logo)throws DocumentException, IOException {
		
		// Relative widths summing to 1.30, so within the 80% table the title takes about 62%, the
		// spacer about 2% and the logo about 36%.
		float[] medidaCeldas = {0.80f, 0.03f, 0.47f}; //0= Celda del Titulo Recibo, 1= Espacio Vacio, 2= Celda de Logo
		PdfPTable tablaGeneralTituloLogo = new PdfPTable(medidaCeldas);
		tablaGeneralTituloLogo.setWidthPercentage(80);		
		
		PdfPTable tablaTituloRecibo = new PdfPTable(1);
		
		// Title sits at the bottom of its cell so it rests just above the receipt number line.
		PdfPCell celdaTitulo = crearCelda(this.TITULO_CONSTANCIA, this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_ABAJO, this.ALINEACION_HORIZONTAL_IZQUIERDA, this.blackFontTitulosBoldItalic);
		celdaTitulo.setBorder(0);
		PdfPCell celdaNumeroRecibo = crearCelda(this.NUMERO_RECIBO+numeroRecibo, this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_MEDIO, this.ALINEACION_HORIZONTAL_IZQUIERDA, this.blackFontBoldItalic);
		celdaNumeroRecibo.setBorder(0);
		
		tablaTituloRecibo.addCell(celdaTitulo);
		tablaTituloRecibo.addCell(celdaNumeroRecibo);
		
		// Wrapping the inner table in a cell lets title and number stack vertically inside the
		// first column.
		PdfPCell celdaTituloRecibo = new PdfPCell(tablaTituloRecibo);
		celdaTituloRecibo.setBorderWidth(this.ANCHO_BORDE_CERO);
		
		PdfPCell celdaMedio = new PdfPCell();
		celdaMedio.setBorder(0);
		
		// The logo cell is top-right aligned so the image hugs the upper right corner next to the
		// title block.
		PdfPCell celdaLogo = new PdfPCell(logo);
		celdaLogo.setBorderWidth(this.ANCHO_BORDE_CERO);
		celdaLogo.setVerticalAlignment(this.ALINEACION_VERTICAL_ARRIBA);
		celdaLogo.setHorizontalAlignment(this.ALINEACION_HORIZONTAL_DERECHA);				
		
		tablaGeneralTituloLogo.addCell(celdaTituloRecibo);
		tablaGeneralTituloLogo.addCell(celdaMedio);
		tablaGeneralTituloLogo.addCell(celdaLogo);
		
		// Small spacing above and below separates this block from the blank spacer lines around
		// it.
		tablaGeneralTituloLogo.setSpacingBefore(1f);
		tablaGeneralTituloLogo.setSpacingAfter(2f);
		
		documento.add(tablaGeneralTituloLogo);
	}
	
	/**
	 * Writes one right-aligned line "Buenos Aires, " followed by the formatted date at 80% width,
	 * matching the title table.
	 */
	private void crearTablaFecha(Document documento, String fechaDelDiaAMostrar) throws DocumentException {
			
		PdfPTable tablaFecha = new PdfPTable(1);
		tablaFecha.setWidthPercentage(80);
		PdfPCell celdaFecha = crearCelda("Buenos Aires, "+fechaDelDiaAMostrar, this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_MEDIO, this.ALINEACION_HORIZONTAL_DERECHA, this.blackFontBoldItalic);
		celdaFecha.setBorder(0);
		tablaFecha.addCell(celdaFecha);
		
		documento.add(tablaFecha);
	}
	
	/**
	 * Two stacked cells: the fixed sentence, then client number, a space, client name and " el o
	 * los valores:"; the 8pt spacing after separates it from the column headers.
	 */
	private void crearTablaConstancia(Document documento, String numeroCliente, String nombreCliente) throws DocumentException {
		
		PdfPTable tablaMensajeConstancia = new PdfPTable(1);
		tablaMensajeConstancia.setWidthPercentage(83);
		PdfPCell celdaMensajeConstancia = crearCelda(this.CONSTANCIA_RECEPCION, this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_MEDIO, this.ALINEACION_HORIZONTAL_IZQUIERDA, this.blackFontBoldItalic);
		celdaMensajeConstancia.setBorder(0);
		PdfPCell celdaMensajeConstanciaCliente = crearCelda(numeroCliente+ESPACIO_BLANCO+nombreCliente+this.EL_O_LOS_VALORES, this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_MEDIO, this.ALINEACION_HORIZONTAL_IZQUIERDA, this.blackFontBoldItalic);
		celdaMensajeConstanciaCliente.setBorder(0);
		
		tablaMensajeConstancia.addCell(celdaMensajeConstancia);
		tablaMensajeConstancia.addCell(celdaMensajeConstanciaCliente);
		
		tablaMensajeConstancia.setSpacingAfter(8f);
		
		documento.add(tablaMensajeConstancia);
	}
	
	/**
	 * Six header cells with the same font, zero border and colored background; their order must
	 * match the six cells added per row in crearTablaDatosConstancia.
	 */
	private void crearTablaTituloDatosConstancia(Document documento)throws DocumentException, IOException {
		
		PdfPTable tablaDetallesConstancia = new PdfPTable(6);	   	
	   	tablaDetallesConstancia.setWidthPercentage(90);
	   	
	   	PdfPCell celdaBanco = new PdfPCell(new Phrase(this.BANCO, this.blackFontBoldItalic));
		celdaBanco.setBorderWidth(this.ANCHO_BORDE_CERO);
		celdaBanco.setVerticalAlignment(this.ALINEACION_VERTICAL_ARRIBA);
		celdaBanco.setHorizontalAlignment(this.ALINEACION_HORIZONTAL_IZQUIERDA);		
		celdaBanco.setBackgroundColor(new BaseColor(this.RED, this.GREEN, this.BLUE));		
		tablaDetallesConstancia.addCell(celdaBanco);
		
		PdfPCell celdaNumeroCheque = new PdfPCell(new Phrase(this.NUMERO_CHEQUE, this.blackFontBoldItalic));
		celdaNumeroCheque.setBorderWidth(this.ANCHO_BORDE_CERO);
		celdaNumeroCheque.setVerticalAlignment(this.ALINEACION_VERTICAL_ARRIBA);
		celdaNumeroCheque.setHorizontalAlignment(this.ALINEACION_HORIZONTAL_IZQUIERDA);
		celdaNumeroCheque.setBackgroundColor(new BaseColor(this.RED, this.GREEN, this.BLUE));		
		tablaDetallesConstancia.addCell(celdaNumeroCheque);
		
		PdfPCell celdaFechaVencimiento = new PdfPCell(new Phrase(this.FECHA_VENCIMIENTO, this.blackFontBoldItalic));
		celdaFechaVencimiento.setBorderWidth(this.ANCHO_BORDE_CERO);
		celdaFechaVencimiento.setVerticalAlignment(this.ALINEACION_VERTICAL_ARRIBA);
		celdaFechaVencimiento.setHorizontalAlignment(this.ALINEACION_HORIZONTAL_IZQUIERDA);
		celdaFechaVencimiento.setBackgroundColor(new BaseColor(this.RED, this.GREEN, this.BLUE));		
		tablaDetallesConstancia.addCell(celdaFechaVencimiento);

		PdfPCell celdaImporte = new PdfPCell(new Phrase(this.IMPORTE, this.blackFontBoldItalic));
		celdaImporte.setBorderWidth(this.ANCHO_BORDE_CERO);
		celdaImporte.setVerticalAlignment(this.ALINEACION_VERTICAL_ARRIBA);
		celdaImporte.setHorizontalAlignment(this.ALINEACION_HORIZONTAL_IZQUIERDA);
		celdaImporte.setBackgroundColor(new BaseColor(this.RED, this.GREEN, this.BLUE));		
		tablaDetallesConstancia.addCell(celdaImporte);
		
		PdfPCell celdaChequeReemplazado = new PdfPCell(new Phrase(this.CHEQUE_REEMPLAZADO, this.blackFontBoldItalic));
		celdaChequeReemplazado.setBorderWidth(this.ANCHO_BORDE_CERO);
		// The last two headers are middle-aligned while the first four are top-aligned, presumably
		// since their longer labels may wrap.
		celdaChequeReemplazado.setVerticalAlignment(this.ALINEACION_VERTICAL_MEDIO);
		celdaChequeReemplazado.setHorizontalAlignment(this.ALINEACION_HORIZONTAL_IZQUIERDA);		
		celdaChequeReemplazado.setBackgroundColor(new BaseColor(this.RED, this.GREEN, this.BLUE));		
		tablaDetallesConstancia.addCell(celdaChequeReemplazado);
		
		PdfPCell celdaConstanciaAnterior = new PdfPCell(new Phrase(this.CONSTANCIA_ANTERIOR, this.blackFontBoldItalic));
		celdaConstanciaAnterior.setBorderWidth(this.ANCHO_BORDE_CERO);
		celdaConstanciaAnterior.setVerticalAlignment(this.ALINEACION_VERTICAL_MEDIO);
		celdaConstanciaAnterior.setHorizontalAlignment(this.ALINEACION_HORIZONTAL_IZQUIERDA);
		celdaConstanciaAnterior.setBackgroundColor(new BaseColor(this.RED, this.GREEN, this.BLUE));		
		tablaDetallesConstancia.addCell(celdaConstanciaAnterior);
		
		documento.add(tablaDetallesConstancia);
	}	
		
	/**
	 * Emits exactly six cells per detail, in header order, so each ListaDetalleConstancia fills
	 * one complete table row.
	 */
	private void crearTablaDatosConstancia(Document documento, ArrayList<ListaDetalleConstancia> listaDetalleConstancia) throws DocumentException, IOException {
		
		PdfPTable tablaDetallesConstancia = new PdfPTable(6);	   	
	   	tablaDetallesConstancia.setWidthPercentage(90);

	   	for (ListaDetalleConstancia detalleConstancia: listaDetalleConstancia) {

			tablaDetallesConstancia.addCell(crearCelda(detalleConstancia.getBanco(), 
					ANCHO_BORDE_CERO, 
					ALINEACION_VERTICAL_MEDIO, 
					ALINEACION_HORIZONTAL_IZQUIERDA, 
					blackFontHelvetica));
			
			tablaDetallesConstancia.addCell(crearCelda(detalleConstancia.getChequeNumero(), 
					ANCHO_BORDE_CERO, 
					ALINEACION_VERTICAL_MEDIO, 
					ALINEACION_HORIZONTAL_IZQUIERDA, 
					blackFontHelvetica));
			
			// The date is printed as d/m/yyyy only when day, month and year all pass
			// Validaciones.isNullOrEmpty; any missing part yields a single-space cell, keeping the
			// row at six cells.
			if (!Validaciones.isNullOrEmpty(detalleConstancia.getDiaVencimiento()) && 
				!Validaciones.isNullOrEmpty(detalleConstancia.getMesVencimiento()) && 
				!Validaciones.isNullOrEmpty(detalleConstancia.getAnioVencimiento())) 
			{				
				tablaDetallesConstancia.addCell(crearCelda(detalleConstancia.getDiaVencimiento()+
						SIMBOLO_BARRA_FECHA+
						detalleConstancia.getMesVencimiento()+
						SIMBOLO_BARRA_FECHA+
						detalleConstancia.getAnioVencimiento(), 
						ANCHO_BORDE_CERO, 
						ALINEACION_VERTICAL_MEDIO, 
						ALINEACION_HORIZONTAL_IZQUIERDA, 
						blackFontHelvetica));
			} // end if
			else {
				tablaDetallesConstancia.addCell(crearCelda(ESPACIO_BLANCO, 
						ANCHO_BORDE_CERO, 
						ALINEACION_VERTICAL_MEDIO, 
						ALINEACION_HORIZONTAL_IZQUIERDA, 
						blackFontHelvetica));				
			} // end else	
			
			// Amount is formatted by Utilidad.formatCurrency with 2 decimals and right-aligned so
			// figures line up in the column.
			String importe = Utilidad.formatCurrency(detalleConstancia.getImporte(), 2);
			
			tablaDetallesConstancia.addCell(crearCelda(importe, 
					ANCHO_BORDE_CERO, 
					ALINEACION_VERTICAL_MEDIO, 
					ALINEACION_HORIZONTAL_DERECHA, 
					blackFontHelvetica));
			
			// The replaced-cheque value is always set by the generator loop, at least to a single
			// space.
			tablaDetallesConstancia.addCell(crearCelda(detalleConstancia.getNumeroChequeReemplazado().toString(), 
					ANCHO_BORDE_CERO, 
					ALINEACION_VERTICAL_MEDIO, 
					ALINEACION_HORIZONTAL_IZQUIERDA, 
					blackFontHelvetica));
			
			tablaDetallesConstancia.addCell(crearCelda(detalleConstancia.getConstanciaAnterior(), 
					ANCHO_BORDE_CERO, 
					ALINEACION_VERTICAL_MEDIO, 
					ALINEACION_HORIZONTAL_IZQUIERDA, 
					blackFontHelvetica)); 
	   	}
	   	
	   	documento.add(tablaDetallesConstancia);

	}
	
	/**
	 * Three stacked legend lines explaining what the values will be applied to and when receipts
	 * are issued; 87% width matches the total and signature tables.
	 */
	private void crearTablaImputacion(Document documento)throws DocumentException {
		
		PdfPTable tablaMensajeConstancia = new PdfPTable(1);
		tablaMensajeConstancia.setWidthPercentage(87);
		PdfPCell celdaMensajeDeuda = crearCelda(this.LEYENDA_DEUDA, this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_MEDIO, this.ALINEACION_HORIZONTAL_IZQUIERDA, this.blackFontBoldItalic);
		celdaMensajeDeuda.setBorder(0);
		PdfPCell celdaMensajeRecibosDePago = crearCelda(this.LEYENDA_RECIBOS_DE_PAGO, this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_MEDIO, this.ALINEACION_HORIZONTAL_IZQUIERDA, this.blackFontBoldItalic);
		celdaMensajeRecibosDePago.setBorder(0);
		PdfPCell celdaMensajeUnaVezEfectivizado = crearCelda(this.LEYENDA_UNA_VEZ_EFECTIVIZADO, this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_MEDIO, this.ALINEACION_HORIZONTAL_IZQUIERDA, this.blackFontBoldItalic);
		celdaMensajeUnaVezEfectivizado.setBorder(0);
		
		tablaMensajeConstancia.addCell(celdaMensajeDeuda);
		tablaMensajeConstancia.addCell(celdaMensajeRecibosDePago);
		tablaMensajeConstancia.addCell(celdaMensajeUnaVezEfectivizado);
		
		tablaMensajeConstancia.setSpacingAfter(5f);
		
		documento.add(tablaMensajeConstancia);
	}
	
	/**
	 * Prints "Importe Total: ", the formatted total, " Pesos ", the text returned by
	 * NumerosALetras.Convertir for the total's string form, and "- .".
	 */
	private void crearTablaImporteTotal(Document documento, BigDecimal importeTotal) throws DocumentException {
				
		PdfPTable tablaImporteTotal = new PdfPTable(1);
	   	tablaImporteTotal.setWidthPercentage(87);		
	   	
	   	NumerosALetras numerosALetras = new NumerosALetras();
	   	
		String importeTotalFormato = Utilidad.formatCurrency(importeTotal, 2);
		
		// importeTotal.toString() keeps the BigDecimal scale, so a total built from 0.00 is passed
		// as e.g. "1500.50", never in exponent form for ordinary amounts.
		PdfPCell celdaImporteTotal = crearCelda(this.IMPORTE_TOTAL + importeTotalFormato + " Pesos " +
				numerosALetras.Convertir(importeTotal.toString(), false) + "- .", this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_MEDIO, this.ALINEACION_HORIZONTAL_IZQUIERDA, this.blackFontBoldItalic);
		celdaImporteTotal.setBorder(0);
		tablaImporteTotal.addCell(celdaImporteTotal);
		
		tablaImporteTotal.setSpacingAfter(5f);
				
		documento.add(tablaImporteTotal);		
	}
	
	/**
	 * Closing signature line in the 12pt title font, borderless, at the same 87% width as the
	 * legends.
	 */
	private void crearTablaPorTelecomArgentina(Document documento) throws DocumentException { 
		
		PdfPTable tablaPorTelecomArgentina = new PdfPTable(1);
	   	tablaPorTelecomArgentina.setWidthPercentage(87);
		PdfPCell celdaPorTelecomArgentina = crearCelda(this.LEYENDA_POR_TELECOM_ARGENTINA, this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_MEDIO, this.ALINEACION_HORIZONTAL_IZQUIERDA, this.blackFontTitulosBoldItalic);
		celdaPorTelecomArgentina.setBorder(0);
		tablaPorTelecomArgentina.addCell(celdaPorTelecomArgentina);
		
		documento.add(tablaPorTelecomArgentina);
	}
	
	/**
	 * Shared cell factory; callers that want no border also call setBorder(0), because a zero
	 * border width alone is set through setBorderWidth.
	 */
	private PdfPCell crearCelda(String frase, Integer borderWidth, Integer alineacionVertical, Integer alineacionHorizontal, Font fuente){
		
		PdfPCell celda = new PdfPCell (new Phrase(frase, fuente));
		celda.setBorderWidth(borderWidth);
		celda.setVerticalAlignment(alineacionVertical);
		celda.setHorizontalAlignment(alineacionHorizontal);
		
		return celda;
	}
	
	/**
     * Adds empty lines to the document
     * @param documento 
     * @param numeroCeldasVacias cantidad de lineas vacias a agregar
     * @throws DocumentException Propaga la excepcion
     */
    private void addEmptyLine(Document documento, int numeroCeldasVacias) throws DocumentException {
    	// Each blank line is its own full-width one-column table holding a single space in the
    	// 12pt font, so the font size sets the gap height; 0 or a negative count adds nothing.
    	for (int i = 0; i < numeroCeldasVacias; i++) {
    		PdfPTable tablaVacia = new PdfPTable(1);
    		tablaVacia.setWidthPercentage(100);
			PdfPCell celdaVacia = crearCelda(this.ESPACIO_BLANCO, this.ANCHO_BORDE_CERO, this.ALINEACION_VERTICAL_ABAJO, this.ALINEACION_HORIZONTAL_IZQUIERDA, this.blackFontTitulosBoldItalic);
    		celdaVacia.setBorder(0);
			tablaVacia.addCell(celdaVacia);
			documento.add(tablaVacia);
    	}
    }

	/**
	 * Returns the live list, not a copy.
	 */
	public List<ShvValValor> getValorModeloLista() {
		return valorModeloLista;
	}

	/**
	 * Replaces the list used by the next call to either generator method.
	 */
	public void setValorModeloLista(List<ShvValValor> valorModeloLista) {
		this.valorModeloLista = valorModeloLista;
	}
	
	
}
