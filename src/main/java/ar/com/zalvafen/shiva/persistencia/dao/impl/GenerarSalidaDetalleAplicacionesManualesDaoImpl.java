/*
 * Reads the support view SHV_SOP_CONF_APLIC_MANUAL for one system with native SQL. Each row is
 * mapped, column by column, into a VistaSoporteAutomatizacionConfirmacionAplicacionManual. The
 * class also stores the generated output file as a ShvArcArchivo. Rows come ordered by operation,
 * then transaction.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteAutomatizacionConfirmacionAplicacionManual;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IGenerarSalidaDetalleAplicacionesManualesDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvArcArchivo;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteAutomatizacionConfirmacionAplicacionManualFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Cobros y descobros con aplicacion manual pendiente de confirmacion, leidos de la vista de
 * soporte SHV_SOP_CONF_APLIC_MANUAL, para el archivo de salida de cada sistema.
 */
public class GenerarSalidaDetalleAplicacionesManualesDaoImpl extends Dao implements IGenerarSalidaDetalleAplicacionesManualesDao {

	@Override
	public List<VistaSoporteAutomatizacionConfirmacionAplicacionManual> buscarCobrosPendientesConfirmacionParaInformar(
			VistaSoporteAutomatizacionConfirmacionAplicacionManualFiltro filtro) throws PersistenciaExcepcion {
		QueryParametrosUtil qp = new QueryParametrosUtil(
				"SELECT * FROM SHV_SOP_CONF_APLIC_MANUAL WHERE SISTEMA = ? ORDER BY ID_OPERACION, ID_TRANSACCION");
		// The system from the filter is the only condition. Every other column of the view is read
		// without filtering.
		qp.addCampoAlQuery(filtro.getSistema(), Types.VARCHAR);
		List<VistaSoporteAutomatizacionConfirmacionAplicacionManual> lista = new ArrayList<VistaSoporteAutomatizacionConfirmacionAplicacionManual>();
		// Each row is a map from column name to value. Text fields go through texto, while
		// amounts, exchange rate, treatment id and payment date are cast directly.
		for (Map<String, Object> fila : buscarUsandoSQL(qp)) {
			VistaSoporteAutomatizacionConfirmacionAplicacionManual reg = new VistaSoporteAutomatizacionConfirmacionAplicacionManual();
			reg.setTipoOperacion(texto(fila, "TIPO_OPERACION"));
			reg.setCuit(texto(fila, "CUIT"));
			reg.setMoneda(texto(fila, "MONEDA"));
			// Amounts are cast to BigDecimal rather than converted. A column whose value arrives
			// as any other type fails with ClassCastException, and that aborts the whole list.
			reg.setMontoImputarEnMonedaOrigen((BigDecimal) fila.get("MONTO_IMPUTAR_MONEDA_ORIGEN"));
			reg.setMontoImputarEnPesos((BigDecimal) fila.get("MONTO_IMPUTAR_PESOS"));
			reg.setIdTransaccionShivaDeCobro(texto(fila, "ID_TRANSACCION_COBRO"));
			// The cast to java.util.Date accepts java.sql.Date and java.sql.Timestamp, since both
			// extend it.
			reg.setFechaRealDePago((Date) fila.get("FECHA_VALOR_MEDIO_PAGO"));
			reg.setTipoDeCredito(texto(fila, "TIPO_MEDIO_PAGO"));
			reg.setReferenciaDelValor(texto(fila, "REFERENCIA_VALOR"));
			reg.setTipoCambio((BigDecimal) fila.get("TIPO_CAMBIO"));
			// The treatment id stays a BigDecimal, while ids such as ID_OPERACION and ID_COBRO are
			// read as text through texto.
			reg.setIdTratamientoDiferencia((BigDecimal) fila.get("ID_TRATAMIENTO_DIFERENCIA"));
			reg.setIdTransaccion(texto(fila, "ID_TRANSACCION"));
			reg.setSistemaOrigenMedioPago(texto(fila, "SISTEMA_ORIGEN_MEDIO_PAGO"));
			reg.setPoseeAdjunto(texto(fila, "POSEE_ADJUNTO"));
			reg.setListaOperacionesExternas(texto(fila, "OPERACIONES_EXTERNAS"));
			reg.setIdTransaccionDescobro(texto(fila, "ID_TRANSACCION_DESCOBRO"));
			reg.setReferenciaMedioDePago(texto(fila, "REFERENCIA_MEDIO_PAGO"));
			// Numeric ids become strings through toString. For example, a BigDecimal of 125 gives
			// "125".
			reg.setIdCobro(texto(fila, "ID_COBRO"));
			reg.setIdOperacion(texto(fila, "ID_OPERACION"));
			reg.setIdDescobro(texto(fila, "ID_DESCOBRO"));
			reg.setIdOperacionDescobro(texto(fila, "ID_OPERACION_DESCOBRO"));
			lista.add(reg);
		}
		return lista;
	}

	@Override
	public ShvArcArchivo insertarArcArchivo(ShvArcArchivo archivo) throws PersistenciaExcepcion {
		return insertar(archivo);
	}

	/**
	 * A column absent from the map and a column holding SQL NULL both give null. Any other value
	 * is returned as its toString form.
	 */
	private static String texto(Map<String, Object> fila, String columna) {
		Object valor = fila.get(columna);
		return valor == null ? null : valor.toString();
	}
}
