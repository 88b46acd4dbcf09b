package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoChequeRechazadoDetalleCobroEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.otros.WorkflowExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ILegajoChequeRechazadoReversionIceServicio;
import ar.com.zalvafen.shiva.persistencia.dao.ILegajoChequeRechazadoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjChequeRechazadoDetalleCobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvLgjEnvioReversionesIce;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Builds the fixed-width ICE reversal file from the pending rejected-check collection details. It
 * also records the shipment and marks those details as sent.
 */
public class LegajoChequeRechazadoReversionIceServicioImpl implements ILegajoChequeRechazadoReversionIceServicio {

	@Autowired
	private ILegajoChequeRechazadoDao legajoChequeRechazadoDao;

	/**
	 * Records are written in the order 01, then 03/06.../08 per bank, then 09.
	 */
	private static final String TIPO_REGISTRO_CABECERA_SOPORTE = "01";
	private static final String TIPO_REGISTRO_CABECERA_ENTIDAD_SOPORTE = "03";
	private static final String TIPO_REGISTRO_INDIVIDUAL = "06";
	private static final String TIPO_REGISTRO_FIN_ENTIDAD_BANCARIA = "08";
	private static final String TIPO_REGISTRO_FIN_SOPORTE = "09";

	private static final int FILLER_CABECERA_SOPORTE = 350;
	private static final int FILLER_CABECERA_ENTIDAD_SOPORTE = 356;
	private static final int FILLER_INDIVIDUAL_GENERAL = 40;
	private static final int FILLER_FIN_ENTIDAD_SOPORTE = 349;
	private static final int FILLER_FIN_SOPORTE = 342;

	private static final String CODIGO_DE_OPERACION = "30";
	private static final String CODIGO_ENTIDAD_GESTORA = "08980";
	private static final String NOMBRE_ENTIDAD_GESTORA = "SHIVA";
	private static final String CODIGO_DE_TAREA = "31";
	private static final String TIPO_DE_OPERACION = "B";
	private static final String MARCA_DE_AJUSTE = "I";
	private static final String TIPO_DE_LECTURA = "S";

	private static final int FILLER_INDIVIDUAL = 4;
	private static final int FILLER_CAMPOS_RELACIONADOS_CON_LA_ENTIDAD_Y_FECHA_DE_PAGO = 10;

	@Override
	@Transactional(readOnly = false, rollbackFor = { Exception.class, WorkflowExcepcion.class }, propagation = Propagation.REQUIRED)
	public void generarArchivoReversionesIce(String fechaHasta) throws NegocioExcepcion {

		try {

			// The company is fixed to TA, so the file name is always
			// SHIVA.RevCob.TA.<AAAAMMDD>.ICE.txt for the planning date.
			EmpresaEnum empresa = EmpresaEnum.TA;
			// An unparseable fechaHasta throws ParseException, which is rethrown below as
			// NegocioExcepcion before any file is written.
			Date fechaPlanificacion = Utilidad.parseDatePickerString(fechaHasta);
			String fechaPlanificacionString = Utilidad.formatDateAAAAMMDD(fechaPlanificacion);
			String nombreArchivo = "SHIVA.RevCob." + empresa.name() + "." + fechaPlanificacionString + ".ICE" + ".txt";
			Traza.advertencia(getClass(), "Se crea el archivo " + nombreArchivo);

			List<ShvLgjChequeRechazadoDetalleCobro> listaRegistrosDetalleCobro = this.legajoChequeRechazadoDao
					.listarDetalleCobrosPendientesDeEnviarIceOrdenadoPorBanco();

			Traza.advertencia(getClass(), "Se encontraron " + listaRegistrosDetalleCobro.size() + " registros para procesar y cargar en el archivo.");

			List<StringBuffer> listaRegistros = new ArrayList<StringBuffer>();

			listaRegistros.add(armarCabeceraSoporte(fechaPlanificacionString)); // Armo el registro cabecera soporte

			Long cantidadBancos = 0L;
			BigDecimal totalImportesCobrados = new BigDecimal(0);
			Long cantidadFacturas = 0L;
			String codigoBancoDeCobro = null;
			BigDecimal totalImportesCobradosPorBanco = new BigDecimal(0);
			int cantidadFacturaCobradasPorBanco = 0;
			int cantidadRegistrosPorBanco = 0;
			
			for (ShvLgjChequeRechazadoDetalleCobro detalleCobro : listaRegistrosDetalleCobro) {

				Traza.advertencia(getClass(), "Se procesara el registro con idChequeRechazadoCobro: "+detalleCobro.getIdChequeRechazadoCobro());

				// Bank blocks are cut whenever the bank code changes, so grouping depends on the
				// DAO returning records ordered by bank. A bank that reappears later would open a
				// second block and be counted twice in cantidadBancos.
				if (Validaciones.isNullOrEmpty(codigoBancoDeCobro)) // directamente para el primer registro
				{
					codigoBancoDeCobro = detalleCobro.getCodigoBancoCobro();
					cantidadBancos++;
					listaRegistros.add(armarCabeceraEntidadBancaria(detalleCobro.getCodigoBancoCobro(), detalleCobro.getNombreBancoDeCobro()));

				} else if (!codigoBancoDeCobro.equalsIgnoreCase(detalleCobro.getCodigoBancoCobro())) {

					// Aqui hay que cerrar con los totales de la entidad bancaria.
					listaRegistros.add(armarFinEntidadBancaria(codigoBancoDeCobro, totalImportesCobradosPorBanco, cantidadFacturaCobradasPorBanco, cantidadRegistrosPorBanco));

					// se resetean los valores para contemplar el nuevo registro de detalle
					codigoBancoDeCobro = detalleCobro.getCodigoBancoCobro();
					// The per-bank totals are reset before the current record is added below, so
					// it counts toward the new bank and not the closed one.
					totalImportesCobradosPorBanco = new BigDecimal(0);
					cantidadFacturaCobradasPorBanco = 0;
					cantidadRegistrosPorBanco = 0;

					cantidadBancos++;
					listaRegistros.add(armarCabeceraEntidadBancaria(detalleCobro.getCodigoBancoCobro(), detalleCobro.getNombreBancoDeCobro()));
				}

				listaRegistros.add(armarRegistroIndividual(detalleCobro, fechaPlanificacionString));

				// Se agregan datos pertenecientes a los totales del Fin Soporte
				totalImportesCobrados = totalImportesCobrados.add(detalleCobro.getImporteCobradoOReversar());
				cantidadFacturas++;

				// Se agregan datos pertenecientes a los totales de Fin de Entidad Bancaria
				totalImportesCobradosPorBanco = totalImportesCobradosPorBanco.add(detalleCobro.getImporteCobradoOReversar());
				// These two counters always move together, since each detail record yields exactly
				// one individual record. They differ only by the +2 added in the bank trailer.
				cantidadFacturaCobradasPorBanco++;
				cantidadRegistrosPorBanco++;
			}

			// With no pending records no bank block is opened, so the file holds only the support
			// header and trailer. The trailer then reports 0 banks, 0 invoices and 2 records. The
			// file and the envio record are still produced.
			if (Validaciones.isCollectionNotEmpty(listaRegistrosDetalleCobro)) {

				// cierre del ultimo registro pues no tiene a nadie a cual cerrarle su bloque
				listaRegistros.add(armarFinEntidadBancaria(codigoBancoDeCobro, totalImportesCobradosPorBanco, cantidadFacturaCobradasPorBanco, cantidadRegistrosPorBanco));

			}

			// At this point the list holds the support header, one header and one trailer per
			// bank, and every individual record. Example: two banks with 3 and 2 records give 1 +
			// 2 + 5 + 2 = 10 entries, so the trailer reports 11.
			listaRegistros.add(armarFinSoporte(cantidadBancos, totalImportesCobrados, cantidadFacturas, listaRegistros.size())); // armarFinSoporte suma 1 por el registro actual que aún no se adiciona a la lista

			// States move to ENVIADO_ICE only after this call returns. If writing the file throws,
			// the records stay pending and are picked up by the next run.
			crearArchivoEnviarIce(listaRegistros, listaRegistros.size(), nombreArchivo);

			// The envio record is saved before the detail records are updated, so each of them
			// references the instance returned by the DAO.
			ShvLgjEnvioReversionesIce reversionIce = generarRegistroEnEnvioReversionIce(new Date(), nombreArchivo, listaRegistrosDetalleCobro);

			// Se actualiza el estado a "ENVIADO A ICE" y la referencia al registro de ShvLgjEnvioReversionIce correspondiente
			listaRegistrosDetalleCobro = actualizarEstadoDetalleCobroAEnviadoAIce(reversionIce, listaRegistrosDetalleCobro);

			// Se actualizan los registros de detalle de cobro
			this.legajoChequeRechazadoDao.actualizarRegistrosDetalleCobroPorEnvioIce(listaRegistrosDetalleCobro);

		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		} catch (ParseException ex) {
			throw new NegocioExcepcion(ex.getMessage(), ex);
		}

	}

	private ShvLgjEnvioReversionesIce generarRegistroEnEnvioReversionIce(Date fechaActual, String nombreArchivo, List<ShvLgjChequeRechazadoDetalleCobro> listaShvMasRegistro) throws NegocioExcepcion {

		try {

			ShvLgjEnvioReversionesIce reversionIce = new ShvLgjEnvioReversionesIce();
			reversionIce.setFechaEnvio(fechaActual);
			reversionIce.setNombreArchivo(nombreArchivo);
			// This counts detail records, not file lines, so headers and trailers are not
			// included.
			reversionIce.setCantidadRegistrosProcesados(new Long(listaShvMasRegistro.size()));

			reversionIce = this.legajoChequeRechazadoDao.grabarShvLgjEnvioReversionesIce(reversionIce);

			return reversionIce;

		} catch (PersistenciaExcepcion e) {

			throw new NegocioExcepcion(e.getMessage(), e);

		}

	}

	/**
	 * Toma todos los registros de {@link ShvLgjChequeRechazadoDetalleCobro} seteandos el estado a REVERTIDO.
	 * 
	 * @param listaShvMasRegistro
	 *            Listado de registros a actualizar su estado
	 * @return la lista recibida con los registros modificados
	 */
	@Override
	public List<ShvLgjChequeRechazadoDetalleCobro> actualizarEstadoDetalleCobroARevertido(List<ShvLgjChequeRechazadoDetalleCobro> listaShvMasRegistro) {

		// A null or empty list is returned unchanged.
		if (Validaciones.isCollectionNotEmpty(listaShvMasRegistro)) {
			for (ShvLgjChequeRechazadoDetalleCobro detalleCobro : listaShvMasRegistro) {
				detalleCobro.setEstado(EstadoChequeRechazadoDetalleCobroEnum.REVERTIDO);
			}
		}

		return listaShvMasRegistro;

	}

	/**
	 * Toma todos los registros de {@link ShvLgjChequeRechazadoDetalleCobro} seteandos el estado a ENVIADO_ICE y la referencia a {@link ShvLgjEnvioReversionesIce}
	 * 
	 * @param reversionIce
	 *            Registro de envio a ICE a referenciar
	 * @param listaShvMasRegistro
	 *            Listado de registros a actualizar su estado
	 * @return la lista recibida con los registros modificados
	 */
	public List<ShvLgjChequeRechazadoDetalleCobro> actualizarEstadoDetalleCobroAEnviadoAIce(ShvLgjEnvioReversionesIce reversionIce, List<ShvLgjChequeRechazadoDetalleCobro> listaShvMasRegistro) {

		// A null or empty list is returned unchanged, with no reference to reversionIce set.
		if (Validaciones.isCollectionNotEmpty(listaShvMasRegistro)) {
			for (ShvLgjChequeRechazadoDetalleCobro detalleCobro : listaShvMasRegistro) {
				detalleCobro.setEstado(EstadoChequeRechazadoDetalleCobroEnum.ENVIADO_ICE);
				detalleCobro.setReversionIce(reversionIce);
			}
		}

		return listaShvMasRegistro;

	}

	/**
	 * Arma cabecera soporte.
	 * 
	 * @param fechaActualString
	 *            Fecha de presentacion en formato AAAAMMDD
	 * @return StringBuffer
	 * @throws NegocioExcepcion
	 *             Negocio Excepcion
	 */
	public StringBuffer armarCabeceraSoporte(String fechaActualString) throws NegocioExcepcion {

		// Fields add up to 2 + 2 + 8 + 5 + 25 + 350 = 392 characters, with an 8-character AAAAMMDD
		// date.
		StringBuffer registro = new StringBuffer();

		registro.append(TIPO_REGISTRO_CABECERA_SOPORTE); // Tipo de registro
		registro.append(CODIGO_DE_OPERACION); // Codigo de operacion
		registro.append(fechaActualString); // Fecha de Presentacion

		registro.append(CODIGO_ENTIDAD_GESTORA); // Codigo de Entidad Gestora
		registro.append(Utilidad.rellenarEspaciosDerecha(NOMBRE_ENTIDAD_GESTORA, 25)); // Nombre de Entidad Gestora
		registro.append(Utilidad.rellenarEspaciosDerecha("", FILLER_CABECERA_SOPORTE)); // Filler

		return registro;

	}

	/**
	 * Arma cabecera entidad bancaria.
	 * 
	 * @param codigoBancoDeCobro
	 *            Codigo del banco de cobro
	 * @param nombreBancoDeCobro
	 *            Nombre del banco de cobro
	 * @return StringBuffer
	 * @throws NegocioExcepcion
	 *             Negocio Excepcion
	 */
	public StringBuffer armarCabeceraEntidadBancaria(String codigoBancoDeCobro, String nombreBancoDeCobro) throws NegocioExcepcion {

		// Fields add up to 2 + 4 + 30 + 356 = 392 characters.
		StringBuffer registro = new StringBuffer();

		registro.append(TIPO_REGISTRO_CABECERA_ENTIDAD_SOPORTE); // Tipo de registro
		registro.append(Utilidad.rellenarEspaciosDerecha(codigoBancoDeCobro, 4)); // Identificador de entidad cedente
		registro.append(Utilidad.rellenarEspaciosDerecha(nombreBancoDeCobro, 30)); // Nombre de entidad cedente
		registro.append(Utilidad.rellenarEspaciosDerecha("", FILLER_CABECERA_ENTIDAD_SOPORTE)); // Filler

		return registro;
	}

	/**
	 * Arma registro individual.
	 * 
	 * @param detalleCobro
	 *            ShvLgjChequeRechazadoDetalleCobro
	 * @param fechaActualString
	 *            Fecha de pago en formato AAAAMMDD
	 * @return StringBuffer
	 * @throws NegocioExcepcion
	 *             Negocio Excepcion
	 */

	public StringBuffer armarRegistroIndividual(ShvLgjChequeRechazadoDetalleCobro detalleCobro, String fechaActualString) throws NegocioExcepcion {

		// The fields add up to 392 characters, the same width as every other record type, provided
		// each padded field comes out at its stated width. Changing a field width means adjusting
		// a filler to keep 392.
		StringBuffer registro = new StringBuffer();

		registro.append(TIPO_REGISTRO_INDIVIDUAL); // Tipo de registro
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getCodigoEmpresaReceptora(), 4)); // Codigo de Cedente
		registro.append(CODIGO_DE_TAREA); // Codigo de Tarea
		registro.append(TIPO_DE_OPERACION); // Tipo de Operacion
		registro.append(MARCA_DE_AJUSTE); // Marca de Ajuste
		registro.append(TIPO_DE_LECTURA); // Tipo de Lectura
		registro.append(Utilidad.rellenarEspaciosDerecha("", FILLER_INDIVIDUAL)); // Filler
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getCodigoBancoCobro(), 4)); // Banco que ingreso el cobro
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getSucursalBanco(), 4)); // Sucursal que ingreso el cobro
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getNumeroDeAgencia(), 8)); // Numero Agencia
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getNumeroDeSucursalCompleto(), 6)); // Numero Sucursal
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getCodigoPostalSucursal(), 4)); // Codigo Postal Sucursal
		registro.append(Utilidad.rellenarEspaciosDerecha(Utilidad.formatDateAAAAMMDD(detalleCobro.getFechaDeCobro()), 8)); // Fecha de cobro a imputar
		// The planning date from fechaHasta is written both as the support's presentation date and
		// as each record's payment date.
		registro.append(Utilidad.rellenarEspaciosDerecha(fechaActualString, 8)); // Fecha de pago
		registro.append(Utilidad.rellenarEspaciosDerecha(Utilidad.formatDateAAAAMMDD(detalleCobro.getFechaDeAcreditacion()), 8)); // Fecha de acreditacion
		registro.append(Utilidad.rellenarEspaciosDerecha("", FILLER_CAMPOS_RELACIONADOS_CON_LA_ENTIDAD_Y_FECHA_DE_PAGO)); // Filler
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getTipoDeFacturacion(), 2)); // Tipo Facturacion
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getReferenciaDelComprobante(), 35)); // Identificador unico de Factura
		registro.append(Utilidad.rellenarEspaciosDerecha("", 15)); // Filler
		registro.append(Utilidad.rellenarEspaciosDerecha(Utilidad.formatDateAAAAMMDD(detalleCobro.getFechaDeVctoOriginal()), 8)); // Fecha de vencimiento

		// Amounts go through formatCurrency and quitarComaDecimal and are then zero-padded on the
		// left to 17 characters. The same transformation is used for every amount field and for
		// both trailers' totals.
		registro.append(Utilidad.rellenarCerosIzquierda(Utilidad.quitarComaDecimal(Utilidad.formatCurrency(detalleCobro.getImporteOriginal(), false, false)), 17)); // Importe facturado [PESOS]

		registro.append(Utilidad.rellenarCerosIzquierda(Utilidad.quitarComaDecimal(Utilidad.formatCurrency(detalleCobro.getImporteCobradoOReversar(), false, false)), 17)); // Importe cobrado [PESOS]
		registro.append(Utilidad.rellenarCerosIzquierda(detalleCobro.getComision() + "", 9)); // Comision
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getTipoClienteCodigoBarras(), 2)); // Tipo de cliente del Codigo de Barras
		registro.append(Utilidad.rellenarCerosIzquierda(detalleCobro.getProvinciaDelCodBarras(), 2)); // Provincia del Codigo de Barras
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getCpClienteCodigoBarras(), 4)); // CP de Cliente segun COD BAR
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getIdentificadorDePago() + "", 9)); // Identificador de pago

		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getMarcaDePago(), 1)); // Marca de pago parcial

		registro.append(Utilidad.rellenarEspaciosDerecha("", 10)); // Filler

		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getFormaDePagoDelCliente(), 3)); // Forma de pago que utilizo el cliente para abonar la factura

		registro.append(Utilidad.rellenarCerosIzquierda(Utilidad.quitarComaDecimal(Utilidad.formatCurrency(detalleCobro.getImporteEfectivo(), false, false)), 17)); // Importe del pago en EFECTIVO

		registro.append(Utilidad.rellenarCerosIzquierda(detalleCobro.getNumeroChequeCompleto() + "", 10)); // Numero de Cheque
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getCodigoBancoEmisorCheque(), 4)); // Banco Emisor del cheque
		registro.append(Utilidad.rellenarCerosIzquierda(Utilidad.quitarComaDecimal(Utilidad.formatCurrency(detalleCobro.getImporteCheque(), false, false)), 17)); // Importe del Cheque

		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getTipoBono(), 3)); // Tipo de Bono de pago
		registro.append(Utilidad.rellenarCerosIzquierda(Utilidad.quitarComaDecimal(Utilidad.formatCurrency(detalleCobro.getImporteBono(), false, false)), 17)); // Importe del Bono

		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getTipoComprobante(), 3)); // Tipo de Comprobante pago
		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getNumeroDeComprobante(), 15)); // Identificador del comprobante pago
		registro.append(Utilidad.rellenarCerosIzquierda(Utilidad.quitarComaDecimal(Utilidad.formatCurrency(detalleCobro.getImporteComprobante(), false, false)), 17)); // Importe del comprobante

		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getTipoOtrasMonedas(), 3)); // Tipo de otras monedas
		registro.append(Utilidad.rellenarCerosIzquierda(Utilidad.quitarComaDecimal(Utilidad.formatCurrency(detalleCobro.getImporteOtrasMonedas(), false, false)), 17)); // Importe en otras monedas

		registro.append(Utilidad.rellenarEspaciosDerecha(detalleCobro.getRecibo(), 13)); // Numero de recibo
		registro.append(Utilidad.rellenarCerosIzquierda(detalleCobro.getTipoDeCambio() + "", 7)); // Tipo de cambio
		registro.append(Utilidad.rellenarEspaciosDerecha("", FILLER_INDIVIDUAL_GENERAL)); // Filler

		return registro;

	}

	/**
	 * Arma fin entidad bancaria.
	 * 
	 * @param codigoBancoDeCobro
	 *            Codigo del banco de cobro
	 * @param totalImportesCobrados
	 *            Total de importes cobrados del banco
	 * @param cantidadFacturaCobradas
	 *            Cantidad de facturas cobradas del banco
	 * @param cantidadRegistrosPorBanco
	 *            Cantidad de registros individuales del banco
	 * @return StringBuffer
	 * @throws NegocioExcepcion
	 *             Negocio Excepcion
	 */

	public StringBuffer armarFinEntidadBancaria(String codigoBancoDeCobro, BigDecimal totalImportesCobrados, int cantidadFacturaCobradas, int cantidadRegistrosPorBanco) throws NegocioExcepcion {

		// Fields add up to 2 + 4 + 17 + 10 + 10 + 349 = 392 characters.
		StringBuffer registro = new StringBuffer();

		registro.append(TIPO_REGISTRO_FIN_ENTIDAD_BANCARIA); // Tipo de Registro
		registro.append(Utilidad.rellenarEspaciosDerecha(codigoBancoDeCobro, 4)); // Identificador de entidad cedente
		registro.append(Utilidad.rellenarCerosIzquierda(Utilidad.quitarComaDecimal(Utilidad.formatCurrency(totalImportesCobrados, false, false)), 17)); // Total importe Cobrado
		registro.append(Utilidad.rellenarCerosIzquierda(cantidadFacturaCobradas + "", 10)); // Total de facturas Cobradas
		// The +2 counts the bank's own header and trailer along with its individual records.
		// Example: 3 individual records are reported as 5.
		registro.append(Utilidad.rellenarCerosIzquierda(cantidadRegistrosPorBanco + 2 + "", 10)); // Total de registros por entidad

		registro.append(Utilidad.rellenarEspaciosDerecha("", FILLER_FIN_ENTIDAD_SOPORTE)); // Filler

		return registro;

	}

	/**
	 * Arma fin soporte.
	 * 
	 * @param cantidadBancos
	 *            Cantidad de entidades informadas
	 * @param totalImportesCobrados
	 *            Total de importes cobrados
	 * @param cantidadFacturas
	 *            Cantidad de facturas cobradas
	 * @param catidadRegistrosDelArchivo
	 *            Cantidad de registros ya generados del archivo
	 * @return StringBuffer
	 * @throws NegocioExcepcion
	 *             Negocio Excepcion
	 */

	public StringBuffer armarFinSoporte(Long cantidadBancos, BigDecimal totalImportesCobrados, Long cantidadFacturas, int catidadRegistrosDelArchivo) throws NegocioExcepcion {

		// Fields add up to 2 + 5 + 6 + 17 + 10 + 10 + 342 = 392 characters.
		StringBuffer registro = new StringBuffer();

		registro.append(TIPO_REGISTRO_FIN_SOPORTE); // Tipo de registro
		registro.append(CODIGO_ENTIDAD_GESTORA); // Codigo de Entidad Gestora
		registro.append(Utilidad.rellenarCerosIzquierda(cantidadBancos + "", 6)); // Total de Entidades Cedentes informadas
		registro.append(Utilidad.rellenarCerosIzquierda(Utilidad.quitarComaDecimal(Utilidad.formatCurrency(totalImportesCobrados, false, false)), 17)); // Total de importe cobrado

		registro.append(Utilidad.rellenarCerosIzquierda(cantidadFacturas + "", 10)); // Total de facturas cobradas
		registro.append(Utilidad.rellenarCerosIzquierda(catidadRegistrosDelArchivo + 1 + "", 10)); // Total de registros del archivo
		registro.append(Utilidad.rellenarEspaciosDerecha("", FILLER_FIN_SOPORTE)); // Filler

		return registro;

	}

	/**
	 * Crear archivo a enviar a ICE.
	 * 
	 * @param listaRegistros
	 *            List<StringBuffer>
	 * @param cantRegistros
	 *            Cantidad de registros del archivo
	 * @param nombreArchivo
	 *            Nombre del archivo a crear
	 * @throws NegocioExcepcion
	 *             Negocio Excepcion
	 */
	public void crearArchivoEnviarIce(List<StringBuffer> listaRegistros, int cantRegistros, String nombreArchivo) throws NegocioExcepcion {

		try {

			// cantRegistros includes the support header and trailer as well as the bank headers
			// and trailers.
			Traza.auditoria(getClass(), "Se crea un archivo para enviar a ICE con " + cantRegistros + " registros");

			// The target directory comes from the batch.directorio.reversion.ice property.
			ControlArchivo.escribirArchivos(listaRegistros, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.reversion.ice"), nombreArchivo, null);

		} catch (ShivaExcepcion e) {

			throw new NegocioExcepcion(e.getMessage(), e);

		}

	}

	/**
	 * @return the legajoChequeRechazadoDao
	 */
	public ILegajoChequeRechazadoDao getLegajoChequeRechazadoDao() {
		return legajoChequeRechazadoDao;
	}

	/**
	 * @param legajoChequeRechazadoDao
	 *            the legajoChequeRechazadoDao to set
	 */
	public void setLegajoChequeRechazadoDao(ILegajoChequeRechazadoDao legajoChequeRechazadoDao) {
		this.legajoChequeRechazadoDao = legajoChequeRechazadoDao;
	}

}
