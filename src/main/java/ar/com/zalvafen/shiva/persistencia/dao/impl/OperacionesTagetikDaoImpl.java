/*
 * Reads the rows of the Tagetik operations table for a seven-day window that ends on the filter's
 * end date, and returns them as raw column maps. The date range is built from the filter and bound
 * as two DATE parameters. The query then runs as native SQL through the inherited buscarUsandoSQL,
 * and any failure is rewrapped as PersistenciaExcepcion.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IOperacionTagetikDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.OperacionTagetikFiltro;

import java.sql.Types;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

public class OperacionesTagetikDaoImpl extends Dao implements IOperacionTagetikDao {

	@Autowired
	IParametroServicio parametroServicio;
	
	@Override
	public List<Map<String, Object>> obtenerFacturasTagetik(OperacionTagetikFiltro filtro) throws PersistenciaExcepcion {
		try {
			GregorianCalendar tmpFechaFin = new GregorianCalendar();
			GregorianCalendar tmpFechaInicio = new GregorianCalendar();
			// seteamos la fecha:
			tmpFechaFin.setTime(Utilidad.parseDatePickerString(filtro.getFechaHasta()));
			// le sumo un dia
			tmpFechaFin.add(GregorianCalendar.DAY_OF_MONTH, 1);
			
			// The start calendar takes the end calendar's bean properties, its time among them,
			// and then moves back seven days. An end of the 11th gives a start of the 4th, so the
			// window holds the 4th through the 10th.
			BeanUtils.copyProperties(tmpFechaFin, tmpFechaInicio);
			tmpFechaInicio.add(GregorianCalendar.DAY_OF_MONTH, -7);

			StringBuffer query = new StringBuffer();

			query.append("select CICLO, TIPO_FACTURA, TIPO_PAGO, fecha_emision, fecha_vencimiento, fecha_valor, id_tipo_medio_pago, "); 
			query.append("marketing, caja, importe, id_cliente, razon_social, tipo_cliente, tipo_comprobante, clase_comprobante, ");
			query.append("suc_comprobante, num_comprobante, id_cuenta_cob, id_ope, mon, fecha_workflow, origen, descobro, tipo_cambio, "); 
			query.append("IMPORTE_MED_PAGO_MONEDA_ORGEN, TIPO_CAMBIO_MEDIO_PAGO, MONEDA_MEDIO_PAGO, ID_CUENTA_COB_PADRE, SUBTIPO_DE_DOCUMENTO, MONEDA_OPERACION, NUMERO_TRANSACCION ");
			query.append("from SHV_SOP_TAGETIK ");
			// The fecha_valor ordering goes through TO_CHAR and TO_DATE to drop the time of day,
			// so rows from the same day are then ordered by MON.
			query.append("where fecha_workflow >= ? And fecha_workflow <? ORDER BY id_ope ASC, id_cuenta_cob_padre DESC, NUMERO_TRANSACCION ASC, tipo_comprobante DESC, TO_DATE(TO_CHAR(fecha_valor, 'dd.mm.yyyy'), 'dd.mm.yyyy') DESC, MON DESC ");
			QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
			// Parameters bind by position, so the start must be added before the end to match the
			// two placeholders.
			qp.addCampoAlQuery(tmpFechaInicio.getTime(), Types.DATE);
			qp.addCampoAlQuery(tmpFechaFin.getTime(), Types.DATE);
			return buscarUsandoSQL(qp);

		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	

	public IParametroServicio getParametroServicio() {
		return parametroServicio;
	}

	public void setParametroServicio(IParametroServicio parametroServicio) {
		this.parametroServicio = parametroServicio;
	}

}
