package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.comparador.ComparatorTagetikBatch;
import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.dto.DTO;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoPagoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.batch.bean.TagetikBatch;
import ar.com.zalvafen.shiva.negocio.servicios.IOperacionesTagetikServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.IOperacionTagetikDao;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.OperacionTagetikFiltro;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementaci&oacute;n del Servicio de Negocio de Operaciones Tagetik.
 * 
 */
public class OperacionesTagetikServicioImpl extends Servicio implements IOperacionesTagetikServicio {
	
	/** compa&ntilde;ia telecom que se usa para Calipso */
	private static final String COMPANIA_TELECOM = "00001";
	
	/** origen Calipso que se usa para el archivo de Calipso */
	private static final String ORIGEN_CALIPSO = "CAS";
	
	/** valor del tipo de cambio de MICEl formato es &eacute;se &quot;digitos enteros,digitos decimales&quot; */
	private static final String TIPO_CAMBIO_MIC = "001,00000";
	
	private static final String TIPO_REGISTRO_DETALLE = "2";
	
	public static String NOMBRE_ARCHIVO_MIC = "SHIVA.Tagetik.MIC.";
	
	public static String NOMBRE_ARCHIVO_CALIPSO = "SHIVA.Tagetik.Calipso.";
	
	public static String EXT_ARCH = ".txt";
	
	public static String GUION_BAJO = "_";
	/** separador de datos */
	public static final String SEMICOLON = ";";
	/** Fecha por defecto "00.00.0000" */
	public static final String DATE_ZERO = "00.00.0000";
	/** Estado Factura */
	public static final String ESTADO_FACTURA = "11";
	/** Indice de Fecha Facturaci&oacute;n en el Mapa */
	public static final int INDEX_FECHA = 0;
	/** Indice de Nro Factura en el Mapa */
	public static final int INDEX_FACTURA = 1;
	/** Indice de Nro Descobro en el Mapa */
	public static final int INDEX_DESCOBRO = 2;
	/** Valores vac&iacute;os para el archivo */
	private static final String EMPTY_10 = "          ";
	
	private static final String EMPTY_2 = "  ";
	
	private static final String EMPTY = " ";
	
	private ByteArrayOutputStream doc;
	
	private static final String SALTO_LINEA = "\n";
	
	public static int cantRegistrosMic = 0;
	
	/** Servico de parametros {@link IParametroServicio}. */
	@Autowired
	private IParametroServicio parametroServicio;
	
	/** Operaciones de Tagetik <code>IOperacionTagetikDao</code>. */
	@Autowired
	private IOperacionTagetikDao operacionTagetikDao;
	
	/** {@inheritDoc} */
	@Override
	public void generarArchivoOperacionesTagetik(String fechaHasta) throws NegocioExcepcion {
		
		try {
			
			StringBuffer calipso;
			StringBuffer mic;
			
			OperacionTagetikFiltro opeTagetikFiltro = new OperacionTagetikFiltro();
			
			opeTagetikFiltro.setFechaHasta(fechaHasta);
			
			List<Map<String, Object>> resultado = operacionTagetikDao.obtenerFacturasTagetik(opeTagetikFiltro);
			
			List<TagetikBatch> listaTagetikCalipso = new ArrayList<TagetikBatch>();
			
			List<TagetikBatch> listaTageTikMic = new ArrayList<TagetikBatch>();
			
			for (Map<String, Object> registro : resultado) {
				
				TagetikBatch tagetik = new TagetikBatch(registro);
				
				// Any origin other than MIC, including a null origin, sends the row to the Calipso
				// file.
				if (SistemaEnum.MIC.name().equals(tagetik.getOrigen())) {
					
					listaTageTikMic.add(tagetik);
					
				} else {
					
					listaTagetikCalipso.add(tagetik);
				}
				
			}
			
			try {
				// fechaHasta is used both for the query filter and for the file names and header.
				// A ParseException here is rethrown as NegocioExcepcion.
				Date fecha = Utilidad.parseDatePickerString(fechaHasta);
				
				String cabeceraMic = null;
				
				// TODO: Sacar el valor del parametro
				String carpetaDestino = Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.tagetik");
				
				// No MIC file is written when there are no MIC rows.
				if (Validaciones.isCollectionNotEmpty(listaTageTikMic)) {
					
					mic = new StringBuffer();
					
					synchronized (OperacionesTagetikServicioImpl.class) {
						cantRegistrosMic = 0;
						
						for (TagetikBatch tag : listaTageTikMic) {
							generarLineaRegistroMic(tag, mic);
						}
						
						// The header is built after all the lines because it reads cantRegistrosMic,
						// which each generated line increments.
						cabeceraMic = crearCabeceraMic(fecha);
					}
					
					// TODO: Ver si hay que crear una carpeta distinta
					ControlArchivo.escribirArchivosTagetik(mic, carpetaDestino, NOMBRE_ARCHIVO_MIC + Utilidad.formatDateAAAAMMDD(fecha) + EXT_ARCH, cabeceraMic);
				}
				
				if (Validaciones.isCollectionNotEmpty(listaTagetikCalipso)) {
					
					// Only the Calipso rows are sorted, because the grouping by operation and
					// transaction depends on contiguous rows. MIC rows keep the order returned by
					// the query.
					Collections.sort(listaTagetikCalipso, new ComparatorTagetikBatch());
					
					calipso = new StringBuffer();
					
					completarImporteEnMonedaOrigen(listaTagetikCalipso, calipso);
					
					// The Calipso file is written without a header line.
					ControlArchivo.escribirArchivosTagetik(calipso, carpetaDestino, NOMBRE_ARCHIVO_CALIPSO + Utilidad.formatDateAAAAMMDD(fecha) + EXT_ARCH, null);
				}
				
			} catch (ShivaExcepcion | ParseException e) {
				throw new NegocioExcepcion(e.getMessage(), e);
			}
			
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
		
	}
	
	/**
	 * Builds the single header line of the MIC file from the execution date and the number of
	 * detail lines.
	 */
	private String crearCabeceraMic(Date fecha) {
		String fechaEjecucion = Utilidad.formatDatePointSeparated(fecha);
		// The header reads "MIC;1;<date>;<count>", with the count zero-padded to nine digits. For
		// example, 42 lines give "000000042".
		String cabeceraMic = "MIC;1" + SEMICOLON + fechaEjecucion + SEMICOLON +  String.format("%09d", cantRegistrosMic);
		return cabeceraMic;
	}
	
	/**
	 * Completa el importe en moneda origen del archivo de la lista de tagetik.
	 * 
	 * @param listaTagetikCalipso
	 *            la lista de datos
	 * @param calipso
	 *            un StringBuffer donde guarda los datos del archivo
	 * @throws NegocioExcepcion
	 *             que se produce cuando ocurre un error en el c&aacute;lculo del importe
	 */
	private static void completarImporteEnMonedaOrigen(List<TagetikBatch> listaTagetikCalipso, StringBuffer calipso) throws NegocioExcepcion {
		
		Iterator<TagetikBatch> iteratorTagetik = listaTagetikCalipso.iterator();
		
		Long idOperacion = 0L;
		
		TagetikBatch tagetik = null;
		
		boolean salir = false;
		
		boolean salirOperacion = false;
		
		boolean procesar = false;
		
		// The first row seeds idOperacion, so it falls into the else branch below and opens the
		// first group. The caller only passes a non-empty list, so tagetik is not null when the
		// loop starts.
		if (iteratorTagetik.hasNext()) {
			
			tagetik = iteratorTagetik.next();
			
			idOperacion = tagetik.getIdOperacion();
		}
		
		List<TagetikBatch> tagetikOperacion = new ArrayList<TagetikBatch>();
		
		Set<String> iddocctascobs = new HashSet<String>();
		
		// Rows are grouped only while consecutive rows share idOperacion, so the list must arrive
		// sorted; an operation whose rows are split up would be written as two groups, each with
		// its own accumulator.
		while (!salir) {
			
			salirOperacion = false;
			
			while (!salirOperacion) {
				
				// When the operation changes, the finished group is written out first, and the
				// current row then starts the new group.
				if (idOperacion.compareTo(tagetik.getIdOperacion()) != 0) {
					
					salirOperacion = true;
					
					idOperacion = tagetik.getIdOperacion();
					
					procesar = true;
					
					if (procesar) {
						
						procesarTagetikPorOperacion(tagetikOperacion, iddocctascobs, calipso);
						
						tagetikOperacion.clear();
						
						iddocctascobs.clear();
						
						tagetikOperacion.add(tagetik);
						
						iddocctascobs.add(tagetik.getIdCuentaCob());
					}
					
				} else {
					
					tagetikOperacion.add(tagetik);
					
					iddocctascobs.add(tagetik.getIdCuentaCob());
				}
				
				if (iteratorTagetik.hasNext()) {
					
					tagetik = iteratorTagetik.next();
					
				} else {
					
					// The last group is never closed by a change of operation, so it is flushed
					// here when the iterator runs out.
					if (!tagetikOperacion.isEmpty()) {
						
						procesarTagetikPorOperacion(tagetikOperacion, iddocctascobs, calipso);
					}
					
					salir = true;
					
					salirOperacion = true;
				}
			}
			
		}
		
	}
	
	/**
	 * Procesa la lista de tagetik de la misma operaci&oacute;n
	 * 
	 * @param listaTagetik
	 *            la lista de datos de la misma operaci&oacute;n
	 * @param iddocctascobs
	 *            los ids cuenta cobro de la operaci&oacute;n
	 * @param calipso
	 *            un StringBuffer donde guarda los datos del archivo
	 * @throws NegocioExcepcion
	 *             que se produce cuando ocurre un error en el c&aacute;lculo del importe
	 */
	private static void procesarTagetikPorOperacion(List<TagetikBatch> listaTagetik, Set<String> iddocctascobs, StringBuffer calipso) throws NegocioExcepcion {
		
		if (listaTagetik.size() == 0) {
			// no hay datos
			return;
		}
		// Recorro la lista para vaciar el idCuentaCobPadre de los DIF cuyo padre no est&aacute; en la operaci&oacute;n
		for (TagetikBatch tagetik : listaTagetik) {
			
			// A DIF row whose parent cuenta cobro is not in this operation has its parent cleared.
			// It then takes the accumulated-amount path, and its line is written with an empty
			// parent column.
			if ("DIF".equals(tagetik.getSubtipoDocumento()) && !iddocctascobs.contains(tagetik.getIdCuentaCobPadre())) {
				
				tagetik.setIdCuentaCobPadre("");
			}
			
		}
		
		Integer numeroTransaccion = listaTagetik.get(0).getNumeroTransaccion();
		
		// The date is copied from the first row of the group. A null fechaValor on that row throws
		// a NullPointerException here.
		Date fecha = new Date(listaTagetik.get(0).getFechaValor().getTime());
		
		BigDecimal importeEnMonedaOrigenAcu = BigDecimal.ZERO;
		
		int index = 0;
		
		while (index < listaTagetik.size()) {
			
			TagetikBatch tagetik = listaTagetik.get(index);
			
			// Within one operation, each run of equal transaction numbers has its own accumulated
			// amount, so the accumulator goes back to zero when the number changes.
			if (numeroTransaccion.compareTo(tagetik.getNumeroTransaccion()) != 0) {
				
				numeroTransaccion = tagetik.getNumeroTransaccion();
				
				importeEnMonedaOrigenAcu = BigDecimal.ZERO;
			}
			
			// The amount must be calculated before the line is written, because the Calipso line
			// prints getImporte().
			importeEnMonedaOrigenAcu = calcularImporteEnMonedaOrigen(importeEnMonedaOrigenAcu, listaTagetik, tagetik, index, numeroTransaccion, fecha);
			
			generarLineaResgitroCalipso(tagetik, calipso);
			
			index++;
			
		}
		
	}
	
	/**
	 * Calcula el importe del tagetik, dependiendo del tipo de comprobante. Solo entrar&aacute; si el tipo de comprobante es DEB o FAC. Si tiene id cuenta cobro padre se utiliza el m&eacute;todo calcularImporte()
	 * 
	 * @param importeEnMonedaOrigenAcu
	 *            el importe acumulado
	 * @param listaTagetik
	 *            la lista de datos
	 * @param tagetik
	 *            el tagetik
	 * @param index
	 *            el &iacute;ndice del tagetik
	 * @param numeroTransaccion
	 *            el N&uacute;mero de Transacci&oacute;n actual
	 * @param fecha
	 *            la fecha actual
	 * @return el importe acumulado
	 */
	private static BigDecimal calcularImporteEnMonedaOrigen(BigDecimal importeEnMonedaOrigenAcu, List<TagetikBatch> listaTagetik, TagetikBatch tagetik, int index, Integer numeroTransaccion, Date fecha) {
		
		if (TipoComprobanteEnum.DEB.equals(tagetik.getTipoComprobante()) || TipoComprobanteEnum.FAC.equals(tagetik.getTipoComprobante())) {
			
			if (Validaciones.isNullEmptyOrDash(tagetik.getIdCuentaCobPadre())) {
				
				boolean ultimoElemento = false;
				
				// A DEB/FAC row is the last of its transaction when the next row has another
				// transaction number or is neither DEB nor FAC. It is also the last when no row
				// follows. Only the next row is examined.
				if (listaTagetik.size() > index + 1) {
					
					if (numeroTransaccion.compareTo(listaTagetik.get(index + 1).getNumeroTransaccion()) != 0 || (!TipoComprobanteEnum.DEB.equals(listaTagetik.get(index + 1).getTipoComprobante()) && !(TipoComprobanteEnum.FAC.equals(listaTagetik.get(index + 1).getTipoComprobante())))) {
						
						ultimoElemento = true;
						
					}
					
				} else {
					
					ultimoElemento = true;
				}
				
				importeEnMonedaOrigenAcu = tagetik.calcularImporte(importeEnMonedaOrigenAcu, ultimoElemento);
				
			} else {
				
				// Rows that keep a parent use the calculation without an accumulator and leave the
				// running total unchanged.
				tagetik.calcularImporte();
			}
		}
		return importeEnMonedaOrigenAcu;
	}
	
	/**
	 * Genera la l&iacute;nea del registro del archivo MIC
	 * 
	 * @param tag
	 *            la linea de datos
	 * @param mic
	 *            un StringBuffer donde guarda los datos del archivo
	 * @throws NegocioExcepcion
	 *             que se produce cuando ocurre un error en el formateo de la l&iacute;nea del archivo
	 */
	private static StringBuffer generarLineaRegistroMic(TagetikBatch tag, StringBuffer mic) throws NegocioExcepcion {
		
		mic.append(TIPO_REGISTRO_DETALLE);
		mic.append(SEMICOLON);
		if (tag.getCiclo() != null && !Validaciones.isNullOrEmpty(String.valueOf(tag.getCiclo()))) {
			mic.append(String.format("%02d",tag.getCiclo()));
		} else {
			mic.append(EMPTY_2);
		}
		mic.append(SEMICOLON);
		if (tag.getTipoFactura() != null && !Validaciones.isNullOrEmpty(String.valueOf(tag.getTipoFactura()))) {
			// %2s right-aligns the value in two columns, so "A" is written as " A".
			mic.append(String.format("%2s",tag.getTipoFactura()));
		} else {
			mic.append(EMPTY_2);
		}
		mic.append(SEMICOLON);
		// Estado 11 is written only for a total payment or a partial cancelling payment. Otherwise
		// two blanks keep the column width.
		if (TipoPagoEnum.PAGO_TOTAL.equals(tag.getTipoPago()) || TipoPagoEnum.PAGO_PARCIAL_CANCELATORIO.equals(tag.getTipoPago())) {
		mic.append(String.format("%2s",ESTADO_FACTURA));
		} else {
			mic.append(EMPTY_2);
		}
		mic.append(SEMICOLON);
		if (tag.getFechaEmision() != null) {
			mic.append(Utilidad.formatDatePointSeparated(tag.getFechaEmision()));
		} else {
			// Ten blanks take the place of a missing date, the same width as "00.00.0000".
			mic.append(EMPTY_10);
		}
		mic.append(SEMICOLON);
		if (tag.getFechaVencimiento() != null) {
			mic.append(Utilidad.formatDatePointSeparated(tag.getFechaVencimiento()));
		} else {
			mic.append(EMPTY_10);
		}
		mic.append(SEMICOLON);
		if (tag.getFechaValor() != null) {
			mic.append(Utilidad.formatDatePointSeparated(tag.getFechaValor()));
		} else {
			mic.append(EMPTY_10);
		}
		mic.append(SEMICOLON);
		// The marketing group is right-aligned in four columns.
		mic.append(String.format("%4s", tag.getMarketingGroup()));
		mic.append(SEMICOLON);
		mic.append(tag.getFechaWorkflow());
		mic.append(SEMICOLON);
		mic.append(tag.getIdTipoMedioPago());
		mic.append(SEMICOLON);
		if ( tag.getDescobro() != null) {
		mic.append(tag.getDescobro());
		} else {
			 mic.append(EMPTY);
		}
		mic.append(SEMICOLON);
		mic.append(tag.getCaja());
		mic.append(SEMICOLON);
		mic.append(MonedaEnum.PES.getSigla());
		mic.append(SEMICOLON);
		mic.append(TIPO_CAMBIO_MIC);
		mic.append(SEMICOLON);
		// For a negative amount the sign is stripped, the digits are padded to 10 integer places
		// and the "-" is put back in front. The sign then uses the eleventh position. If the
		// helper pads the integer part to the given width, "123,45" becomes "00000000123,45" and
		// "-123,45" becomes "-0000000123,45", both 14 characters.
		String importe = Utilidad.formatCurrency(tag.getImporte(), false, false);
		if ((importe).startsWith("-")) {
			mic.append("-" + Utilidad.rellenarCerosAmbosLadosDeLaComa(importe.substring(1, importe.length()),10, 2));
		} else {
			mic.append(Utilidad.rellenarCerosAmbosLadosDeLaComa(importe,11, 2));
		}
		mic.append(SALTO_LINEA);
		// The counter is shared by every instance because it is static, and its value ends up in
		// the MIC header.
		cantRegistrosMic++;
		return mic;
	}
	
	/**
	 * Genera la l&iacute;nea del registro del archivo a Calipso
	 * 
	 * @param tag
	 *            la linea de datos
	 * @param calipso
	 *            un StringBuffer donde guarda los datos del archivo
	 * @throws NegocioExcepcion
	 *             que se produce cuando ocurre un error en el formateo de la l&iacute;nea del archivo
	 */
	private static StringBuffer generarLineaResgitroCalipso(TagetikBatch tag, StringBuffer calipso) throws NegocioExcepcion {
		
		calipso.append(ORIGEN_CALIPSO);
		calipso.append(SEMICOLON);
		calipso.append(COMPANIA_TELECOM);
		calipso.append(SEMICOLON);
		if (!Validaciones.isNullOrEmpty(String.valueOf(tag.getIdCliente()))) {
			calipso.append(String.valueOf(tag.getIdCliente()));
		}
		calipso.append(SEMICOLON);
		if ((!Validaciones.isNullOrEmpty(tag.getRazonSocial()))) {
			calipso.append(tag.getRazonSocial());
		}
		calipso.append(SEMICOLON);
		if (!(Validaciones.isNullOrEmpty(String.valueOf(tag.getTipoCliente())))) {
			calipso.append(String.valueOf(tag.getTipoCliente()));
		}
		calipso.append(SEMICOLON);
		if (tag.getTipoComprobante() != null) {
			calipso.append(tag.getTipoComprobante().name());
		}
		calipso.append(SEMICOLON);
		if (!Validaciones.isObjectNull(tag.getSubtipoDocumento())) {
			calipso.append(tag.getSubtipoDocumento());
		}
		calipso.append(SEMICOLON);
		if (tag.getClaseComprobante() != null) {
		calipso.append(String.valueOf(tag.getClaseComprobante().name()));
		}
		calipso.append(SEMICOLON);
		if (!(Validaciones.isNullOrEmpty(tag.getSucComprobante()))) {
			calipso.append(tag.getSucComprobante());
		}
		calipso.append(SEMICOLON);
		if ((!Validaciones.isNullOrEmpty(tag.getNumComprobante()))) {
			calipso.append(String.valueOf(tag.getNumComprobante()));
		}
		calipso.append(SEMICOLON);
		if ((!Validaciones.isNullOrEmpty(tag.getIdCuentaCob())) ) {
			calipso.append(tag.getIdCuentaCob());
		}
		calipso.append(SEMICOLON);
		if ((!Validaciones.isNullOrEmpty(tag.getIdCuentaCobPadre()))) {
			calipso.append(tag.getIdCuentaCobPadre());
		}
		calipso.append(SEMICOLON);
		calipso.append(tag.getIdOperacion());
		calipso.append(SEMICOLON);
		if ( !Validaciones.isObjectNull(tag.getMoneda())) {
			// Dollar amounts are written with the enum name and every other currency with its
			// sigla. The same rule applies to the payment currency below.
			if (MonedaEnum.DOL.equals(tag.getMoneda())) {
				calipso.append(tag.getMoneda().name());
			} else {			
				calipso.append(tag.getMoneda().getSigla());
			}
		}
		calipso.append(SEMICOLON);
		if (!Validaciones.isNullOrEmpty(String.valueOf(tag.getTipoCambio()))) {
			// The exchange rate is formatted with five decimals and padded to three integer
			// digits, the same shape as TIPO_CAMBIO_MIC.
			calipso.append(Utilidad.rellenarCerosAmbosLadosDeLaComa(Utilidad.formatDecimales(tag.getTipoCambio(),5), 3, 5));
		}
		calipso.append(SEMICOLON);
		if (!Validaciones.isNullOrEmpty(String.valueOf(tag.getFechaValor()))) {
			calipso.append(Utilidad.formatDatePointSeparated(tag.getFechaValor()));
		}
		calipso.append(SEMICOLON);
		calipso.append(tag.getFechaWorkflow());
		calipso.append(SEMICOLON);
		calipso.append(tag.getIdTipoMedioPago());
		calipso.append(SEMICOLON);
		if ( !Validaciones.isObjectNull(tag.getMonedaMedioPago())) {
			if (MonedaEnum.DOL.equals(tag.getMonedaMedioPago())) {
				calipso.append(tag.getMonedaMedioPago().name());
			} else {			
				calipso.append(tag.getMonedaMedioPago().getSigla());
			}
		}
		calipso.append(SEMICOLON);
		if (!Validaciones.isObjectNull(tag.getTipoCambioMedioPago())) {
			calipso.append(Utilidad.rellenarCerosAmbosLadosDeLaComa(Utilidad.formatDecimales(tag.getTipoCambioMedioPago(),5), 3, 5));
		}
		calipso.append(SEMICOLON);
		if (!Validaciones.isObjectNull(tag.getImporteMedioPagoMonedaOrigen())) {
		calipso.append(Utilidad.formatCurrency(tag.getImporteMedioPagoMonedaOrigen(), false, false));
		}
		calipso.append(SEMICOLON);
		calipso.append(tag.getCaja());
		calipso.append(SEMICOLON);
		calipso.append(Utilidad.formatCurrency(tag.getImporte(), false, false));
		calipso.append(SEMICOLON);
		if ( tag.getDescobro() != null) {
			calipso.append(tag.getDescobro());
		}
		calipso.append(SALTO_LINEA);
		return calipso;
	}
	
	/** {@inheritDoc} */
	@Override
	public DTO buscar(Integer id) throws NegocioExcepcion {
		
		return null;
		
	}
	
	/** {@inheritDoc} */
	@Override
	public Collection<DTO> listar(Filtro filtro) throws NegocioExcepcion {
		
		return null;
		
	}
	
	/** {@inheritDoc} */
	@Override
	public Long crear(DTO dto) throws NegocioExcepcion {
		
		return null;
		
	}
	
	/** {@inheritDoc} */
	@Override
	public void modificar(DTO dto) throws NegocioExcepcion {
		
	}
	
	/** {@inheritDoc} */
	@Override
	public void anular(DTO dto) throws NegocioExcepcion {
		
	}
	
	/** {@inheritDoc} */
	@Override
	public void verificarConcurrencia(Serializable id, Long timeStamp) throws NegocioExcepcion {
		
	}
	
	/** {@inheritDoc} */
	@Override
	public String getDatosModificados(DTO dto) throws NegocioExcepcion {
		return null;
	}
	
	public IParametroServicio getParametroServicio() {
		return parametroServicio;
	}
	
	public void setParametroServicio(IParametroServicio parametroServicio) {
		this.parametroServicio = parametroServicio;
	}
	
	public IOperacionTagetikDao getOperacionTagetikDao() {
		return operacionTagetikDao;
	}
	
	public void setOperacionTagetikDao(IOperacionTagetikDao operacionTagetikDao) {
		this.operacionTagetikDao = operacionTagetikDao;
	}
	
	public ByteArrayOutputStream getDoc() {
		return doc;
	}
	
	public void setDoc(ByteArrayOutputStream doc) {
		this.doc = doc;
	}
}
