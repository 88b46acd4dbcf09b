/*
 * Turns search filters into parameterized native SQL over the support views and cobro tables, runs
 * it through buscarUsandoSQL inherited from Dao, and copies each returned row into a result bean.
 * Each row is a map from column name to value. Most public searches pair with a private builder
 * that writes the SQL text and calls addCampoAlQuery in the same order as the placeholders, so any
 * change to a builder must keep text and bound values in step. The cobro and descobro searches
 * share the filtroConsulta helpers, which append subquery conditions to the text and values
 * already built. Some calls change the filter they receive: buscarValores stores on it the value
 * ids found for a cobro, and the inbox builder writes a default option into it.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoAcuerdoFacturacionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoCargoGeneradoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoFacturaMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoOperacionMasivaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoTransaccionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.OrigenDocumentoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.QueryMarcaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SociedadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCobroEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCreditoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoDUCEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoFacturacionIceEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMedioPagoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoMensajeEstadoEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRemanenteEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoRetencionEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoTratamientoDiferenciaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TratamientoInteresesEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.ICombosServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.Bean;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteCobrosOnline;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaCapPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteConsultaDeudaPdfCap;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteMotorConciliacion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteOperacionesMasivas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteRegistrosAvcSinConciliar;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaCobroHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaCobroTransaccion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobro;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaDescobroTransaccion;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoChequeRechazado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaLegajoDetalleDocumento;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaOperacionMasivaHistorial;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaReciboPreimpreso;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTalonarios;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaTareaPendiente;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValor;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoBusquedaValorDisponible;
import ar.com.zalvafen.shiva.persistencia.bean.VistaSoporteResultadoCobroCreditoDebito;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IParamRespWfTareaDao;
import ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvSopExcepcionMorosidad;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvTalCompensacion;
import ar.com.zalvafen.shiva.persistencia.repository.LegajoChequeRechazadoRepositorio;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ClienteDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.ValorDto;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ExcepcionMorosidadFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.TalonarioFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaCobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaDescobroHistorialFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaReciboPreImpresoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteBusquedaValoresFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroOnlineFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteCobroTransaccionFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroOperacionRelacionadaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteDescobroTransaccionFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteLegajoChequeRechazadoFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteOperacionMasivaFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteRegistrosAvcSinConciliarFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteTareasPendientesFiltro;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.VistaSoporteValoresDisponiblesFiltro;

import java.math.BigDecimal;
import java.sql.Types;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.springframework.beans.factory.annotation.Autowired;

import static ar.com.zalvafen.shiva.base.utils.Utilidad.parseDatePickerString;
import static ar.com.zalvafen.shiva.base.utils.Utilidad.stringToBigDecimal;
import static ar.com.zalvafen.shiva.base.utils.Validaciones.isCollectionNotEmpty;
import static ar.com.zalvafen.shiva.base.utils.Validaciones.isNullOrEmpty;

/**
 * DAO over the support views. It builds parameterized SQL and maps each row, a map keyed by
 * upper-case column name, into a result bean, mostly as strings.
 *
 * DAO over the support views: talonario search, preprinted receipt search with its values and
 * compensations, and unreconciled AVC records. Each public method rethrows any failure as
 * PersistenciaExcepcion, keeping the message and the cause.
 *
 * Reads the support views. Each query returns rows as maps keyed by column name, and every row is
 * copied into a presentation bean.
 *
 * Data access for the support view; turns raw rows from the cobro transaction query into result
 * beans.
 *
 * Builds the SQL for the support views. The filter helpers append " and ..." clauses that
 * reference the alias cobro, so the query passed in must already select from cobro and contain a
 * where clause. Each value is added to the parameters in the same order as its placeholder in the
 * text.
 *
 * Read-only queries for the support view. Raw SQL rows are mapped by hand into presentation beans.
 *
 * Reads support views and cobro CAP tables and maps each result row into PDF beans. Absent columns
 * leave the bean field unset.
 *
 * Read-only queries over the support views for rejected-cheque legajos and their related cobros.
 *
 * Reads the support views for rejected-cheque files. It turns result maps into view beans and
 * leaves a field unset whenever its column is null.
 *
 * Read-only support-view queries over the legajo and conciliation-motor tables, using native SQL
 * via buscarUsandoSQL.
 */
public class VistaSoporteDaoImpl extends Dao implements IVistaSoporteDao {

	@Autowired
	protected ICombosServicio combosServicio;

	/**
	 * Flushed at the start of obtenerChequeRechazadoDetalleDocumentoBy, so that writes still
	 * pending in the persistence context reach the database before the native query reads the
	 * legajo view.
	 */
	@Autowired
	LegajoChequeRechazadoRepositorio legajoChequeRechazadoRepositorio;
	
	@Autowired
	IParamRespWfTareaDao paramRespWfTareaDao;
	

	
	/**
	 * Lists the values a legacy client has available, optionally narrowed to one payment type.
	 * Rows come back in the view's own order because the builder adds no ORDER BY. The columns
	 * read without a null check must be present in every row: ID_VALOR through SALDO_DISPONIBLE,
	 * and ID_CLIENTE_LEGADO. A null in one of them raises NullPointerException, which the catch
	 * turns into PersistenciaExcepcion like any other failure.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaValorDisponible> consultarValoresDisponibles(
			VistaSoporteValoresDisponiblesFiltro filtro) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaValoresDisponibles(filtro);

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaValorDisponible> resultado = new ArrayList<>();
			VistaSoporteResultadoBusquedaValorDisponible reg;
			for (Map<String, Object> archivo : listaResultadoQuery) {
				reg = new VistaSoporteResultadoBusquedaValorDisponible();
				// Mandatory columns are turned into text with toString directly. The bean keeps
				// ids and amounts as strings, so no numeric conversion happens here.
				reg.setIdValor(archivo.get("ID_VALOR").toString());
				reg.setIdTipoValor(archivo.get("ID_TIPO_VALOR").toString());
				reg.setIdTipoMedioPago(archivo.get("ID_TIPO_MEDIO_PAGO").toString());
				reg.setDescripcionTipoMedioPago(archivo.get("DESCRIPCION_TIPO_MEDIO_PAGO").toString());
				reg.setImporte(archivo.get("IMPORTE").toString());
				reg.setSaldoDisponible(archivo.get("SALDO_DISPONIBLE").toString());
				// Optional columns are copied only when present. A missing FECHA_VALOR, motive or
				// retention detail leaves that bean field at its default instead of failing on
				// toString.
				if(!Validaciones.isObjectNull(archivo.get("FECHA_VALOR"))){
					reg.setFechaValor(archivo.get("FECHA_VALOR").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_MOTIVO"))){
					reg.setDescripcionMotivo(archivo.get("DESCRIPCION_MOTIVO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("OPERACION_ASOCIADA"))){
					reg.setOperacionAsociada(archivo.get("OPERACION_ASOCIADA").toString());	
				}
				reg.setIdClienteLegado(archivo.get("ID_CLIENTE_LEGADO").toString());
				if(!Validaciones.isObjectNull(archivo.get("ID_ACUERDO"))){
					reg.setIdAcuerdo(archivo.get("ID_ACUERDO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_ORIGEN"))){
					reg.setDescripcionOrigen(archivo.get("DESCRIPCION_ORIGEN").toString());	
				}
				// The retention block and the bank, boleta, cheque, transfer and interdeposit
				// blocks below describe a value of one particular kind. For a value of another
				// kind those columns are normally null and stay unset.
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_ID_TIPO_RET_IMPUESTO"))){
					reg.setRetencionIdTipoRetencionImpuesto(archivo.get("RETENCION_ID_TIPO_RET_IMPUESTO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_NUMERO_CONSTANCIA"))){
					reg.setRetencionNumeroConstancia(archivo.get("RETENCION_NUMERO_CONSTANCIA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_FECHA_EMISION"))){
					reg.setRetencionFechaEmision(archivo.get("RETENCION_FECHA_EMISION").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_CUIT"))){
					reg.setRetencionCUIT(archivo.get("RETENCION_CUIT").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_DESCRIPCION_JURISDIC"))){
					reg.setRetencionDescripcionJurisdiccion(archivo.get("RETENCION_DESCRIPCION_JURISDIC").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_TIPO_COMPROBANTE"))){
					reg.setRetencionTipoComprobante(archivo.get("RETENCION_TIPO_COMPROBANTE").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_TIPO_LETRA_COMP"))){
					reg.setRetencionTipoLetraComprobante(archivo.get("RETENCION_TIPO_LETRA_COMP").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RETENCION_NUMERO_COMPROBANTE"))){
					reg.setRetencionNumeroComprobante(archivo.get("RETENCION_NUMERO_COMPROBANTE").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("BANCO_ORIGEN"))){
					reg.setBancoOrigen(archivo.get("BANCO_ORIGEN").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_BOLETA"))){
					reg.setNumeroBoleta(archivo.get("NUMERO_BOLETA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("CHEQUE_NUMERO_CHEQUE"))){
					reg.setChequeNumeroCheque(archivo.get("CHEQUE_NUMERO_CHEQUE").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("TRANSF_NUMERO_REFERENCIA"))){
					reg.setTransferenciaNumeroReferencia(archivo.get("TRANSF_NUMERO_REFERENCIA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("TRANSF_CUIT"))){
					reg.setTransferenciaCUIT(archivo.get("TRANSF_CUIT").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("INTERDEP_NUMERO_INTERDEPOSITO"))){
					reg.setInterdepositoNumeroInterdeposito(archivo.get("INTERDEP_NUMERO_INTERDEPOSITO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("INTERDEP_CODIGO_ORGANISMO"))){
					reg.setInterdepositoCodigoOrganismo(archivo.get("INTERDEP_CODIGO_ORGANISMO").toString());	
				}
				resultado.add(reg);
			}

			return resultado;

		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
		
	}

	/**
	 * Builds the query for consultarValoresDisponibles. The client id is always the first bound
	 * value, typed NUMERIC, and the payment type condition is appended only when one is given.
	 * Example: client 55 with payment type T gives "where id_cliente_legado = ? and
	 * id_tipo_medio_pago = ?", bound 55 then T.
	 */
	private QueryParametrosUtil obtenerSQLConsultaValoresDisponibles(final VistaSoporteValoresDisponiblesFiltro filtro) {
		final StringBuffer consulta = new StringBuffer();
		final QueryParametrosUtil parametros = new QueryParametrosUtil();

		consulta.append("select * from shv_sop_ws_valores_disponibles where id_cliente_legado = ? ");
		parametros.addCampoAlQuery(filtro.getIdClienteLegado(), Types.NUMERIC);

		if(!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago())){
			consulta.append(" and id_tipo_medio_pago = ? ");
			parametros.addCampoAlQuery(filtro.getIdTipoMedioPago(), Types.VARCHAR);
		}
		
		parametros.setSql(consulta.toString());

		return parametros;
	}
	
	/**
	 * Lists the inbox tasks visible to the logged user, selected by the filter option that the
	 * builder resolves. Only PersistenciaExcepcion is caught and rewrapped here. A
	 * NullPointerException from a null mandatory column such as ID_TAREA or GESTIONA_SOBRE, or a
	 * ClassCastException on IMPORTE, reaches the caller unwrapped.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaTareaPendiente> consultarTareasPendientes(
			VistaSoporteTareasPendientesFiltro filtro) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaTareasPendientes(filtro);

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaTareaPendiente> resultado = new ArrayList<>();
			VistaSoporteResultadoBusquedaTareaPendiente reg;
			for (Map<String, Object> archivo : listaResultadoQuery) {
				reg = new VistaSoporteResultadoBusquedaTareaPendiente();
				// Mandatory columns, converted without a null check: ID_TAREA through
				// USUARIO_CREACION here, and later GESTIONA_SOBRE, ID_WORKFLOW_ASOCIADO and
				// ESTADO_WORKFLOW_ASOCIADO.
				reg.setIdTarea(archivo.get("ID_TAREA").toString());
				reg.setTipoTarea(archivo.get("TIPO_TAREA").toString());
				reg.setEstadoTarea(archivo.get("ESTADO_TAREA").toString());
				reg.setFechaCreacion(archivo.get("FECHA_CREACION").toString());
				reg.setUsuarioCreacion(archivo.get("USUARIO_CREACION").toString());
				if(!Validaciones.isObjectNull(archivo.get("FECHA_EJECUCION"))){
					reg.setFechaEjecucion(archivo.get("FECHA_EJECUCION").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("USUARIO_EJECUCION"))){
					reg.setUsuarioEjecucion(archivo.get("USUARIO_EJECUCION").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("INFORMACION_ADICIONAL"))){
					reg.setInformacionAdicional(archivo.get("INFORMACION_ADICIONAL").toString());	
				}
				reg.setGestionaSobre(archivo.get("GESTIONA_SOBRE").toString());
				if (archivo.get("PERFIL_ASIGNACION") != null) {
					reg.setPerfilAsignacion(archivo.get("PERFIL_ASIGNACION").toString());
				}
				final Object usuarioAsignacion = archivo.get("USUARIO_ASIGNACION");
				// An unassigned task gets an explicit null assignee. Most other optional fields
				// are simply left untouched when their column is null.
				reg.setUsuarioAsignacion((!Validaciones.isObjectNull(usuarioAsignacion)) ? usuarioAsignacion.toString() : null);
				reg.setIdWorkflowAsociado(archivo.get("ID_WORKFLOW_ASOCIADO").toString());
				reg.setEstadoWorkflowAsociado(archivo.get("ESTADO_WORKFLOW_ASOCIADO").toString());
				// The client number and business name fall back to an empty string instead of
				// null, so these two bean fields are never null after mapping.
				reg.setNroCliente(((!Validaciones.isObjectNull(archivo.get("NUMERO_CLIENTE"))) ? archivo.get("NUMERO_CLIENTE").toString() : ""));
				reg.setRazonSocial(((!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL"))) ? archivo.get("RAZON_SOCIAL").toString() : ""));
				// IMPORTE is cast, not converted, so the driver must deliver the numeric column as
				// BigDecimal. Any other Java type raises ClassCastException, which this method's
				// narrow catch does not wrap.
				reg.setImporte((!Validaciones.isObjectNull(archivo.get("IMPORTE"))) ? ((BigDecimal) archivo.get("IMPORTE")) : null);
				// The block of ids below points at the object the task is about: an AVC record, a
				// value, a talonario, a mass operation, a cobro, an operation or a descobro. Each
				// one is copied only when the row carries it.
				if(!Validaciones.isObjectNull(archivo.get("ID_REGISTRO_AVC"))){
					reg.setIdRegistroAvc(archivo.get("ID_REGISTRO_AVC").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_VALOR_POR_REVERSION"))){
					reg.setIdValorPorReversion(archivo.get("ID_VALOR_POR_REVERSION").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_VALOR"))){
					reg.setIdValor(archivo.get("ID_VALOR").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_TALONARIO"))){
					reg.setIdTalonario(archivo.get("ID_TALONARIO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION_MASIVA"))){
					reg.setIdOperacionMasiva(archivo.get("ID_OPERACION_MASIVA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_COBRO"))){
					reg.setIdCobro(archivo.get("ID_COBRO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))){
					reg.setIdOperacion(archivo.get("ID_OPERACION").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_DESCOBRO"))){
					reg.setIdDescobro(archivo.get("ID_DESCOBRO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("MONEDA_IMPORTE"))){
					reg.setMonedaImporte(archivo.get("MONEDA_IMPORTE").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_EMPRESA"))){
					reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_EMPRESA"))){
					reg.setDescripcionEmpresa(archivo.get("DESCRIPCION_EMPRESA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO"))){
					reg.setIdSegmento(archivo.get("ID_SEGMENTO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_SEGMENTO"))){
					reg.setDescripcionSegmento(archivo.get("DESCRIPCION_SEGMENTO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_BOLETA"))){
					reg.setNroBoleta(archivo.get("NUMERO_BOLETA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_BANCO"))){
					reg.setDescBanco(archivo.get("DESCRIPCION_BANCO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_CHEQUE"))){
					reg.setNroCheque(archivo.get("NUMERO_CHEQUE").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_VENCIMIENTO"))){
					reg.setVencimiento(archivo.get("FECHA_VENCIMIENTO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("CODIGO_INTERDEPOSITO"))){
					reg.setCodInterdeposito(archivo.get("CODIGO_INTERDEPOSITO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("REFERENCIA"))){
					reg.setReferencia(archivo.get("REFERENCIA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("TIPO"))){
					reg.setTipo(archivo.get("TIPO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("NRO_CONSTANCIA"))){
					reg.setNroConstancia(archivo.get("NRO_CONSTANCIA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("CUIT"))){
					reg.setCuit(archivo.get("CUIT").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("PROVINCIA"))){
					reg.setProvincia(archivo.get("PROVINCIA").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("COD_ORGANISMO"))){
					reg.setCodOrganismo(archivo.get("COD_ORGANISMO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("RANGO"))){
					reg.setRango(archivo.get("RANGO").toString());	
				}
				if(!Validaciones.isObjectNull(archivo.get("SOCIEDAD"))){
					// Company and system codes become enums through a lookup by name. Every other
					// optional column stays as text.
					reg.setSociedad(SociedadEnum.getEnumByName(archivo.get("SOCIEDAD").toString()));	
				}
				if(!Validaciones.isObjectNull(archivo.get("SISTEMA"))){
					reg.setSistema(SistemaEnum.getEnumByName(archivo.get("SISTEMA").toString()));	
				}

				resultado.add(reg);
			}

			return resultado;

		} catch (PersistenciaExcepcion e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Builds the inbox query from the selected filter option and the logged user. An empty option
	 * is first set to "1" on the filter object itself, so the caller sees the default afterwards.
	 * Option 1 shows tasks the user created plus tasks offered or assigned to the user, option 2
	 * only the offered or assigned ones, and option 3 only the created ones. Any other value adds
	 * no where clause and lists the whole view.
	 */
	private QueryParametrosUtil obtenerSQLConsultaTareasPendientes(final VistaSoporteTareasPendientesFiltro filtro) {
		final QueryParametrosUtil parametros = new QueryParametrosUtil();
		String consulta = "";
		
		if (Validaciones.isNullOrEmpty(filtro.getIdFiltroSeleccionado()))
			filtro.setIdFiltroSeleccionado("1");

		// Creator condition for options 1 and 3. The user name is upper-cased on the Java side to
		// compare with upper(usuario_creacion).
		if (filtro.getIdFiltroSeleccionado().equals("1") || filtro.getIdFiltroSeleccionado().equals("3")) {
			consulta += " where upper(usuario_creacion) = ? ";
			parametros.addCampoAlQuery(filtro.getUsuarioLogeado().getUsuario().toUpperCase(), Types.VARCHAR);
		}
		
		// Options 1 and 2 add tasks offered to any of the user's profiles and not yet taken, or
		// already taken by the user. Example for option 1, user u with profiles P1 and P2: "where
		// upper(usuario_creacion) = ? or (upper(perfil_asignacion) in (?, ?) and
		// usuario_asignacion is null) or upper(usuario_asignacion) = ?", bound U, P1, P2, U.
		if (filtro.getIdFiltroSeleccionado().equals("1") || filtro.getIdFiltroSeleccionado().equals("2")) {
			
			// Opens the clause with where when option 2 left consulta empty, and otherwise joins
			// it to the creator condition with or.
			consulta +=  (Validaciones.isNullOrEmpty(consulta)) ? " where " : " or ";			
			consulta +=  "(upper(perfil_asignacion) in (";
			
			String perfiles = "";
			
			// The user must have at least one profile. With none, perfiles stays empty, the
			// substring below gets a negative end index and throws
			// StringIndexOutOfBoundsException. Profiles are bound in list order, one placeholder
			// each.
			for (final String perfil : filtro.getUsuarioLogeado().getPerfilesCompletos()) {
				perfiles += "?, ";
				parametros.addCampoAlQuery(perfil, Types.VARCHAR);
			}
				
			// Se quita la ultima ", " de la lista de marcadores
			consulta += perfiles.substring(0, perfiles.length()-2) + ") and usuario_asignacion is null) ";
		
			// Tasks already taken by the user, whatever their profile. The same upper-cased user
			// name is bound again for this placeholder.
			consulta += " or upper(usuario_asignacion) = ? ";
			parametros.addCampoAlQuery(filtro.getUsuarioLogeado().getUsuario().toUpperCase(), Types.VARCHAR);
		}
		
		// The select prefix is added last, because the checks above decide between where and or by
		// looking at whether consulta is still empty.
		consulta = "select * from shv_sop_bandeja_de_entrada " + consulta;
		parametros.setSql(consulta);

		return parametros;
	}

	/**
	 * Arma la consulta de los valores usados como medio de pago en un cobro.
	 * 
	 * @param filtro
	 *            filtro con el id de operacion del cobro
	 * @return consulta y parametros
	 */
	private QueryParametrosUtil obtenerSQLBuscarValoresPorCobro(	final VistaSoporteBusquedaValoresFiltro filtro) {

		final StringBuffer consulta = new StringBuffer();

		QueryParametrosUtil parametros = new QueryParametrosUtil();

		consulta.append("select ");
		// distinct removes the repeats that appear when the joins reach the same value id through
		// more than one transaction, payment row or workflow state row.
		consulta.append("  distinct scmps.id_valor ");
		consulta.append("from ");
		consulta.append("  shv_cob_cobro scc, ");
		consulta.append("  shv_cob_transaccion sct, ");
		consulta.append("  shv_cob_med_pago scmp, ");
		consulta.append("  shv_cob_med_pag_shiva scmps, ");
		consulta.append("  shv_wf_workflow_estado swwe ");

		consulta.append("where ");
		consulta.append("  sct.id_operacion = scc.id_operacion ");
		consulta.append("  and scmp.id_transaccion = sct.id_transaccion ");
		consulta.append("  and scmp.id_medio_pago = scmps.id_medio_pago ");
		// The workflow state join only requires that the cobro's workflow has a state row. Any
		// repeated rows it brings are absorbed by distinct.
		consulta.append("  and swwe.id_workflow = scc.id_workflow ");
		// Eight placeholders take the transaction states bound below, and the operation id comes
		// after them. Adding or removing a state means changing this list of placeholders and the
		// calls that follow, keeping the same order.
		consulta.append("  and sct.estado in(?, ?, ?, ?, ?, ?, ?, ?) ");
		consulta.append("  and scc.id_operacion = ? ");

		// Parameters
		parametros.addCampoAlQuery(EstadoTransaccionEnum.PENDIENTE.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.APROPIADA.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.ERROR_CONFIRMACION.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.ERROR_DESAPROPIACION.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.EN_PROCESO_APROPIACION.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.EN_PROCESO_CONFIRMACION.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.EN_PROCESO_DESAPROPIACION.name(), Types.VARCHAR);
		parametros.addCampoAlQuery(EstadoTransaccionEnum.CONFIRMADA.name(), Types.VARCHAR);
		// The operation id is the ninth and last value, typed NUMERIC to match scc.id_operacion.
		parametros.addCampoAlQuery(filtro.getIdCobroShivaFiltro(), Types.NUMERIC);
		parametros.setSql(consulta.toString());

		return parametros;
	}

	/**
	 * Searches support values: runs the optional lookup by collection, then maps each
	 * query row onto a search result bean.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaValor> buscarValores(VistaSoporteBusquedaValoresFiltro filtro) throws PersistenciaExcepcion {
		// When a cobro operation id is given, this first query collects the ids of the values used
		// as payment in that cobro and stores them on the filter.
		// obtenerSQLBuscarValoresParametros reads them back in its general branch as an ID_VALOR
		// in list. The lookup runs outside the try, so its PersistenciaExcepcion, or a
		// NumberFormatException from an id that is not a number, reaches the caller unwrapped.
		if(!Validaciones.isNullOrEmpty(filtro.getIdCobroShivaFiltro())){
			QueryParametrosUtil qp = obtenerSQLBuscarValoresPorCobro(filtro);
			List<Map<String, Object>> listaResultadoQueryIdValoresPorCobro = buscarUsandoSQL(qp);
			List<Long> resultado = new ArrayList<Long>();
			// Rows with a null ID_VALOR are skipped, and each id is parsed from its text into a
			// Long.
			for (Map<String, Object> registro : listaResultadoQueryIdValoresPorCobro) {
				if(!Validaciones.isObjectNull(registro.get("ID_VALOR"))){
					resultado.add(new Long(registro.get("ID_VALOR").toString()));
				}
			}
			// If the cobro has no matching values, the stored list is empty and the builder then
			// adds no ID_VALOR condition for it.
			filtro.setIdValorDeBusqueraPorFiltroCobro(resultado);

		}
	




		
		
		// Only the main search and its mapping are inside the try, so only their failures are
		// wrapped as PersistenciaExcepcion.
		try {
			
			// A non-empty cobro filter keeps the builder out of its single-id shortcut. The search
			// then goes to one of the list branches, or to the general branch that applies the
			// collected value ids.
			QueryParametrosUtil qp = obtenerSQLBuscarValoresParametros(filtro);
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			

			
			List<VistaSoporteResultadoBusquedaValor> resultado = new ArrayList<VistaSoporteResultadoBusquedaValor>();
			for (Map<String, Object> archivo : listaResultadoQuery) {
				// Every column is optional here and is copied only when non-null. Date columns are
				// cast to java.util.Date and amounts to BigDecimal, so the view's column types
				// must match those casts or the row fails with ClassCastException.
				VistaSoporteResultadoBusquedaValor reg = new VistaSoporteResultadoBusquedaValor(); 
							
				if(!Validaciones.isObjectNull(archivo.get("EMPRESA"))){reg.setEmpresa(archivo.get("EMPRESA").toString());}
			 	if(!Validaciones.isObjectNull(archivo.get("EMPRESAS_ASOCIADAS"))){reg.setEmpresasAsociadas(archivo.get("EMPRESAS_ASOCIADAS").toString());}
			 	if(!Validaciones.isObjectNull(archivo.get("FECHA_NOTIF_DISPON_RETIRO_VAL"))){reg.setFechaNtifDisponRetiroVal((Date)archivo.get("FECHA_NOTIF_DISPON_RETIRO_VAL"));}
			 	if(!Validaciones.isObjectNull(archivo.get("SEGMENTO"))){reg.setSegmento(archivo.get("SEGMENTO").toString());}
			 	if(!Validaciones.isObjectNull(archivo.get("CUIT_CLIENTE"))){reg.setCuitCliente(archivo.get("CUIT_CLIENTE").toString());}
			 	if(!Validaciones.isObjectNull(archivo.get("ID_CLIENTE_LEGADO"))){reg.setIdClienteLegado(archivo.get("ID_CLIENTE_LEGADO").toString());}
			 	if(!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL_CLIENTE_PERFIL"))){reg.setRazonSocialClienteAgrupador(archivo.get("RAZON_SOCIAL_CLIENTE_PERFIL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("TIPO_VALOR"))){reg.setTipoValor(archivo.get("TIPO_VALOR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ESTADO_VALOR"))){reg.setEstadoValor(archivo.get("ESTADO_VALOR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ORIGEN"))){reg.setOrigen(archivo.get("ORIGEN").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ACUERDO"))){reg.setIdAcuerdo(archivo.get("ACUERDO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NRO_VALOR"))){reg.setNroValor(archivo.get("NRO_VALOR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE"))){reg.setImporte(((BigDecimal)archivo.get("IMPORTE")));}
				if(!Validaciones.isObjectNull(archivo.get("BD_IMPRESA"))){reg.setBdImpresa(archivo.get("BD_IMPRESA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("BD_ENVIADA_MAIL"))){reg.setBdEnviadaMail(archivo.get("BD_ENVIADA_MAIL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_ALTA"))){reg.setFechaAlta(String.valueOf(archivo.get("FECHA_ALTA")));}
				if(!Validaciones.isObjectNull(archivo.get("ID_ANALISTA"))){reg.setIdAnalista(archivo.get("ID_ANALISTA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_APELLIDO_ANALISTA"))){reg.setNombreApellidoAnalista(archivo.get("NOMBRE_APELLIDO_ANALISTA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NRO_RECIBO"))){reg.setNroRecibo(archivo.get("NRO_RECIBO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_CONSTANCIA_RECEPCION"))){reg.setIdConstanciaRecepcion(archivo.get("ID_CONSTANCIA_RECEPCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("OPERACION_ASOCIADA"))){reg.setOperacionAsociada(archivo.get("OPERACION_ASOCIADA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("FACTURA_RELACIONADA"))){reg.setFacturaRelacionada(archivo.get("FACTURA_RELACIONADA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("DOCUMENTACION_ORIG_RECIBIDA"))){reg.setDocumentacionOrigRecibida(archivo.get("DOCUMENTACION_ORIG_RECIBIDA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("MOTIVO"))){reg.setMotivo(archivo.get("MOTIVO").toString());}
				// ID_MOTIVO and MOTIVO share setMotivo. When both are present, the id is set
				// second and is what the bean keeps.
				if(!Validaciones.isObjectNull(archivo.get("ID_MOTIVO"))){reg.setMotivo(archivo.get("ID_MOTIVO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("BANCO_DEPOSITO"))){reg.setBancoDeposito(archivo.get("BANCO_DEPOSITO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_BANCO_DEPOSITO"))){reg.setIdBancoDeposito(archivo.get("ID_BANCO_DEPOSITO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO"))){reg.setIdCopropietario(archivo.get("ID_COPROPIETARIO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_APELLIDO_COPROPIETARIO"))){reg.setNombreApellidoCopropietario(archivo.get("NOMBRE_APELLIDO_COPROPIETARIO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("USUARIO_AUTORIZACION"))){reg.setUsuarioAutorizacion(archivo.get("USUARIO_AUTORIZACION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_APELLIDO_USUARIO_AUTORIZACION"))){reg.setNombreApellidoUsuarioAutorizacion(archivo.get("NOMBRE_APELLIDO_USUARIO_AUTORIZACION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_DOCUMENTO_CONTABLE"))){reg.setNumeroDocumentoContable(archivo.get("NUMERO_DOCUMENTO_CONTABLE").toString());}
				if(!Validaciones.isObjectNull(archivo.get("MOTIVO_SUSPENSION"))){reg.setMotivoSuspension(archivo.get("MOTIVO_SUSPENSION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_LEGAJO_CHEQUE_RECHAZADO"))){reg.setIdLegajoChequeRechazado(archivo.get("ID_LEGAJO_CHEQUE_RECHAZADO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_NOTIFICACION_RECHAZO"))){reg.setFechaNotificacionRechazo((Date)(archivo.get("FECHA_NOTIFICACION_RECHAZO")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_RECHAZO"))){reg.setFechaRechazo((Date)(archivo.get("FECHA_RECHAZO")));}
				if(!Validaciones.isObjectNull(archivo.get("EJECUTIVO"))){reg.setEjecutivo(archivo.get("EJECUTIVO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_APELLIDO_EJECUTIVO"))){reg.setNombreApellidoEjecutivo(archivo.get("NOMBRE_APELLIDO_EJECUTIVO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ASISTENTE"))){reg.setAsistente(archivo.get("ASISTENTE").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_APELLIDO_ASISTENTE"))){reg.setNombreApellidoAsistente(archivo.get("NOMBRE_APELLIDO_ASISTENTE").toString());}
				if(!Validaciones.isObjectNull(archivo.get("SALDO_DISPONIBLE"))){reg.setSaldoDisponible(((BigDecimal)archivo.get("SALDO_DISPONIBLE")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_INGRESO_RECIBO"))){reg.setFechaIngresoRecibo((Date)(archivo.get("FECHA_INGRESO_RECIBO")));}
				// FECHA_RETENCION feeds the plain fechaEmision text. FECHA_EMISION is a cheque
				// date, formatted with formatDatePicker into fechaEmisionCheque.
				if(!Validaciones.isObjectNull(archivo.get("FECHA_RETENCION"))){reg.setFechaEmision(archivo.get("FECHA_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_EMISION"))){reg.setFechaEmisionCheque(String.valueOf(Utilidad.formatDatePicker((Date)archivo.get("FECHA_EMISION"))));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_VENCIMIENTO"))){reg.setFechaVencimiento((Date)(archivo.get("FECHA_VENCIMIENTO")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_TRANSFERENCIA"))){reg.setFechaTransferencia((Date)(archivo.get("FECHA_TRANSFERENCIA")));}
				if(!Validaciones.isObjectNull(archivo.get("VALOR_PADRE"))){reg.setValorPadre(archivo.get("VALOR_PADRE").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ARCHIVO_DE_VALORES_A_CONCILIAR"))){reg.setArchivoDeValoresAConciliar(archivo.get("ARCHIVO_DE_VALORES_A_CONCILIAR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_DEPOSITO"))){reg.setFechaDeposito((Date)(archivo.get("FECHA_DEPOSITO")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_ULTIMO_ESTADO"))){reg.setFechaUltimoEstado((Date)(archivo.get("FECHA_ULTIMO_ESTADO")));}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_DISPONIBLE"))){reg.setFechaDisponible((Date)(archivo.get("FECHA_DISPONIBLE")));}
				if(!Validaciones.isObjectNull(archivo.get("ID_ESTADO_VALOR"))){reg.setIdEstadoValor(archivo.get("ID_ESTADO_VALOR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_TIPO_VALOR"))){reg.setIdTipoValor(archivo.get("ID_TIPO_VALOR").toString());}
				// ID_VALOR and ID_WORKFLOW come back as BigDecimal and are narrowed to long with
				// longValue, which drops any fraction.
				if(!Validaciones.isObjectNull(archivo.get("ID_VALOR"))){reg.setIdValor((((BigDecimal)archivo.get("ID_VALOR"))).longValue());}
				if(!Validaciones.isObjectNull(archivo.get("ID_WORKFLOW"))){reg.setIdWorkflow((((BigDecimal)archivo.get("ID_WORKFLOW"))).longValue());}
				if(!Validaciones.isObjectNull(archivo.get("ID_ORIGEN"))){reg.setIdOrigen(archivo.get("ID_ORIGEN").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_EMPRESA"))){reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO"))){reg.setIdSegmento(archivo.get("ID_SEGMENTO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_VALOR"))){reg.setFechaValor((Date)(archivo.get("FECHA_VALOR")));}
				if(!Validaciones.isObjectNull(archivo.get("ID_TIPO_RETENCION"))){reg.setIdTipoRetencion(archivo.get("ID_TIPO_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_TIPO_RETENCION"))){reg.setDescripcionTipoRetencion(archivo.get("DESCRIPCION_TIPO_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NRO_BOLETA"))){reg.setNroBoleta(archivo.get("NRO_BOLETA").toString());}
				if(!Validaciones.isObjectNull(archivo.get("DESCRIPCION_BANCO_ORIGEN"))){reg.setDescripcionBancoOrigen(archivo.get("DESCRIPCION_BANCO_ORIGEN").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_BANCO_ORIGEN"))){reg.setIdBancoOrigen(archivo.get("ID_BANCO_ORIGEN").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NRO_CUIT_RETENCION"))){reg.setNroCuitRetencion(archivo.get("NRO_CUIT_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("PROVINCIA_RETENCION"))){reg.setProvinciaRetencion(archivo.get("PROVINCIA_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_PROVINCIA_RETENCION"))){reg.setIdProvinciaRetencion(archivo.get("ID_PROVINCIA_RETENCION").toString());}
				if(!Validaciones.isObjectNull(archivo.get("CODIGO_ORGANISMO"))){reg.setCodigoOrganismo(archivo.get("CODIGO_ORGANISMO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("REFERENCIA_VALOR"))){reg.setReferenciaValor(archivo.get("REFERENCIA_VALOR").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TEAM_COMERCIAL"))){reg.setIdAnalistaTeamComercial(archivo.get("ID_ANALISTA_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_ANALISTA_TEAM_COMERCIAL"))){reg.setNombreAnalistaTeamComercial(archivo.get("NOMBRE_ANALISTA_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_SUPERVISOR_TEAM_COMERCIAL"))){reg.setIdSupervisorTeamComercial(archivo.get("ID_SUPERVISOR_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_SUPERVIS_TEAM_COMERCIAL"))){reg.setNombreSupervisorTeamComercial(archivo.get("NOMBRE_SUPERVIS_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_GERENTE_REG_TEAM_COMERCIAL"))){reg.setIdGerenteRegionalTeamComercial(archivo.get("ID_GERENTE_REG_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_GERE_REG_TEAM_COMERCIAL"))){reg.setNombreGerenteRegionalTeamComercial(archivo.get("NOMBRE_GERE_REG_TEAM_COMERCIAL").toString());}
				if(!Validaciones.isObjectNull(archivo.get("OBSERVACIONES"))){reg.setObservaciones(archivo.get("OBSERVACIONES").toString());}
				if(!Validaciones.isObjectNull(archivo.get("COBRO_FORMATEADO"))){reg.setCobroFormateado(archivo.get("COBRO_FORMATEADO").toString());}
				if(!Validaciones.isObjectNull(archivo.get("ID_BOLETA"))){reg.setIdBoleta(archivo.get("ID_BOLETA").toString());}
				// FECHA_BUSQUEDA and CUENTA_DEPOSITO go through String.valueOf, which gives the
				// same text as toString for the non-null values that reach it.
				if(!Validaciones.isObjectNull(archivo.get("FECHA_BUSQUEDA"))){reg.setFechaBusqueda(String.valueOf(archivo.get("FECHA_BUSQUEDA")));}
				if(!Validaciones.isObjectNull(archivo.get("CUENTA_DEPOSITO"))){reg.setCuentaDeposito(String.valueOf(archivo.get("CUENTA_DEPOSITO")));}
				if(!Validaciones.isObjectNull(archivo.get("EMAIL"))){reg.setEmail(archivo.get("EMAIL").toString());}

			

			 	resultado.add(reg);
			}

			return resultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Builds the values search. The text already ends in WHERE, so every branch must add at least
	 * one condition. Exactly one branch runs: one value id, a list of value ids, a list of boleta
	 * ids, the credit search for online cobros, or the general search with every other filter.
	 * Only the general branch applies the analyst restriction, the cobro lookup list and the
	 * custom ordering.
	 */
	private QueryParametrosUtil obtenerSQLBuscarValoresParametros(VistaSoporteBusquedaValoresFiltro filtro) {

		// armado de la consulta para la busqueda
		StringBuffer consulta = new StringBuffer();
		StringBuffer condicion = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		consulta.append("SELECT * FROM SHV_SOP_BUSQUEDA_VALORES WHERE ");

		// The single-id shortcut is taken only when no boleta number, value reference or cobro id
		// comes with the id. Otherwise the id is applied as one more condition in the general
		// branch.
		if (!Validaciones.isNullOrEmpty(filtro.getIdValor())
				&& Validaciones.isNullOrEmpty(filtro.getNroBoletaFiltro())
				&& Validaciones.isNullOrEmpty(filtro.getReferenciaDelValorFiltro()) 
				&& Validaciones.isNullOrEmpty(filtro.getIdCobroShivaFiltro()) ) {

			// Single-id search: one NUMERIC placeholder and nothing else, not even the exclusion
			// of unavailable values that the other searches add.
			condicion.append(" ID_VALOR = ? ");

			parametros.addCampoAlQuery(filtro.getIdValor(), Types.NUMERIC);

		} else if (Validaciones.isCollectionNotEmpty(filtro.getIdValores())) {

			String queryValores = " ID_VALOR in ";
			String valores = "(";

			// Example: ids 10 and 20 build "(?, ?, ", which the trim below turns into "(?, ?)",
			// with 10 and 20 bound NUMERIC. The length check always passes, because this branch
			// needs a non-empty list and a single id already makes valores four characters long.
			for (Long idValores : filtro.getIdValores()) {
				valores += "?, ";
				parametros.addCampoAlQuery(idValores, Types.NUMERIC);
			}

			if (valores.length() > 3) {
				valores = valores.substring(0, valores.length() - 2) + ")";
			}

			queryValores += valores;
			condicion.append(queryValores);

		} else if (Validaciones.isCollectionNotEmpty(filtro.getListaBoletas())) {

			// Boleta ids are bound as VARCHAR. The final ", " is cut before the closing
			// parenthesis, as in every list built this way in this file.
			String queryBoletas = " ID_BOLETA in (";
			String boletas = "";

			for (String idBoleta : filtro.getListaBoletas()) {
				boletas += "?, ";
				parametros.addCampoAlQuery(idBoleta, Types.VARCHAR);
			}

			queryBoletas += boletas.substring(0, boletas.length() - 2) + ")";

			condicion.append(queryBoletas);

		} else if (filtro.isCobroOnlineCreditosShiva() && Validaciones.isCollectionNotEmpty(filtro.getIdClientesLegado())) {

			condicion.append(" ID_ESTADO_VALOR <> ? ");

			parametros.addCampoAlQuery(Estado.VAL_NO_DISPONIBLE, Types.VARCHAR);

			// id de cliente en lagado
			String queryClientes = "  AND ID_CLIENTE_LEGADO in (";
			String clientes = "";

			// One VARCHAR placeholder per client id, bound in list order.
			for (String idCliente : filtro.getIdClientesLegado()) {
				clientes += "?, ";
				parametros.addCampoAlQuery(idCliente, Types.VARCHAR);
			}

			queryClientes += clientes.substring(0, clientes.length() - 2) + ")";

			condicion.append(queryClientes);

			// id de estado
			String queryEstados = " AND ID_ESTADO_VALOR in (";
			String estados = "";

			// getIdEstados must be non-empty in this branch. Nothing checks it: an empty list
			// leaves estados empty and the substring throws, and a null list fails in the loop.
			for (String idEstado : filtro.getIdEstados()) {
				estados += "?, ";
				parametros.addCampoAlQuery(idEstado, Types.VARCHAR);
			}

			queryEstados += estados.substring(0, estados.length() - 2) + ")";

			condicion.append(queryEstados);

			// fecha de busqueda
			if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && !Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
				// FECHA_BUSQUEDA is text, so it is converted with a format passed as a parameter.
				// Five values follow in placeholder order: format, start of the first day, format,
				// last second of the final day, format. Appending 00:00:00 and 23:59:59 to the
				// dd/mm/yyyy inputs makes both end days count in full.
				condicion.append(" AND TO_DATE(FECHA_BUSQUEDA, ?) BETWEEN TO_DATE(?,? )  AND TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				
			} else if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
				// Only a start date gives rows from the first second of that day on. Three values:
				// format, start date, format.
				condicion.append(" AND TO_DATE(FECHA_BUSQUEDA, ?) >= TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);

			} else if (Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && !Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
				// Only an end date gives rows up to the last second of that day, again with the
				// format bound before and after the date.
				condicion.append(" AND TO_DATE(FECHA_BUSQUEDA, ?) <= TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				
			}
			
			
			// Optional restriction to some value types within the credit search, one VARCHAR
			// placeholder per type.
			if (Validaciones.isCollectionNotEmpty(filtro.getListaTipoValor())) {
				// id del tipo de valor 
				String query = " AND ID_TIPO_VALOR in (";
				String datos = "";

				for (String id : filtro.getListaTipoValor()) {
					datos += "?, ";
					parametros.addCampoAlQuery(id, Types.VARCHAR);
				}

				query += datos.substring(0, datos.length() - 2) + ")";
				condicion.append(query);
				
			
			}

		} else {

			// por defecto siempre se excluyen los valores no disponibles
			condicion.append(" ID_ESTADO_VALOR <> ? ");

			parametros.addCampoAlQuery(Estado.VAL_NO_DISPONIBLE, Types.VARCHAR);

			// *Agregamos las condiciones de Numero de documento contable, acuerdo, el estado del valor y el tiempo en que se dio de alta.
			if (!Validaciones.isNullEmptyOrDash(filtro.getNumeroDocumentoContable())) {
				condicion.append(" AND NUMERO_DOCUMENTO_CONTABLE = ? ");
				parametros.addCampoAlQuery(filtro.getNumeroDocumentoContable(), Types.VARCHAR);
			}

			if (!Validaciones.isNullEmptyOrDash(filtro.getAcuerdo())) {
				condicion.append(" AND ACUERDO = ? ");
				parametros.addCampoAlQuery(filtro.getAcuerdo(), Types.NUMERIC);
			}

			// The state list and the client list add IN conditions with one placeholder per
			// element, each bound VARCHAR in iteration order after the values already added.
			if (Validaciones.isCollectionNotEmpty(filtro.getIdEstados())) {

				String queryEstados = " AND ID_ESTADO_VALOR in (";
				String estados = "";

				for (String idEstado : filtro.getIdEstados()) {
					estados += "?, ";
					parametros.addCampoAlQuery(idEstado, Types.VARCHAR);
				}

				queryEstados += estados.substring(0, estados.length() - 2) + ")";

				condicion.append(queryEstados);
			}

			if (Validaciones.isCollectionNotEmpty(filtro.getIdClientesLegado())) {

				String queryClientes = " AND ID_CLIENTE_LEGADO in (";
				String clientes = "";

				for (String idCliente : filtro.getIdClientesLegado()) {
					clientes += "?, ";
					parametros.addCampoAlQuery(idCliente, Types.VARCHAR);
				}

				queryClientes += clientes.substring(0, clientes.length() - 2) + ")";

				condicion.append(queryClientes);
			}

			// Fecha en que se dio de alta.
			if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && !Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {

				// Same whole-day range as the credit search, applied to the FECHA_ALTA text
				// column, which is converted with the bound format.
				condicion.append(" AND TO_DATE(FECHA_ALTA, ?) BETWEEN TO_DATE(?,? )  AND TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				
			} else if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
				condicion.append(" AND TO_DATE(FECHA_ALTA, ?) >= TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);

			} else if (Validaciones.isNullOrEmpty(filtro.getFechaDesde()) && !Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
				condicion.append(" AND TO_DATE(FECHA_ALTA, ?) <= TO_DATE(?,? ) ");

				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR);
				parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
			}

			// The company is compared as given, while the segment below is skipped for its
			// all-segments sentinel.
			if (!Validaciones.isNullOrEmpty(filtro.getIdEmpresa())) {
				condicion.append(" AND ID_EMPRESA = ? ");
				parametros.addCampoAlQuery(filtro.getIdEmpresa(), Types.VARCHAR);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getIdSegmento())
					&& !filtro.getIdSegmento().equals("TODOS_LOS_SEGMENTOS")) {
				condicion.append(" AND ID_SEGMENTO = ? ");
				parametros.addCampoAlQuery(filtro.getIdSegmento(), Types.VARCHAR);
			}

			// A single chosen state is added on top of any state list, so both must hold.
			if (!Validaciones.isNullOrEmpty(filtro.getIdEstado())) {
				condicion.append(" AND ID_ESTADO_VALOR = ? ");
				parametros.addCampoAlQuery(filtro.getIdEstado(), Types.VARCHAR);

			}

			// With both bounds the amount must lie between them, inclusive. With one bound only
			// that side is applied. Inputs are parsed by Utilidad.stringToBigDecimal and bound as
			// DECIMAL.
			if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde()) && !Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
				condicion.append(" AND IMPORTE BETWEEN ? AND ? ");
				// Parseo y seteo el ImporteDesde
				BigDecimal importeLocal = Utilidad.stringToBigDecimal(filtro.getImporteDesde());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
				// Parseo y seteo el ImporteHasta.
				importeLocal = Utilidad.stringToBigDecimal(filtro.getImporteHasta());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);

			} else {
				if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde())) {
					condicion.append(" AND IMPORTE >= ? ");
					// Parseo y seteo el ImporteDesde
					BigDecimal importeLocal = Utilidad.stringToBigDecimal(filtro.getImporteDesde());
					parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
				}

				if (!Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
					condicion.append(" AND IMPORTE <= ? ");
					// Parseo y seteo el ImporteHasta.
					BigDecimal importeLocal = Utilidad.stringToBigDecimal(filtro.getImporteHasta());
					parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);

				}
			}

			// An analyst who did not ask for every segment sees only values where the analyst is
			// owner or co-owner. A null segment also counts as not all segments, so the
			// restriction applies then too. The user id is upper-cased to match the UPPER columns
			// and bound twice, once per placeholder.
			if (!"TODOS_LOS_SEGMENTOS".equals(filtro.getIdSegmento())
					&& !Validaciones.isObjectNull(filtro.getUsuarioLogeado()) && filtro.getUsuarioLogeado().esAnalista()) {
				// cuando es un analista, solo trae los valores donde es analista o copropietario
				condicion.append(" AND (UPPER(ID_ANALISTA) = ? OR UPPER(ID_COPROPIETARIO) = ? ) ");
				parametros.addCampoAlQuery(filtro.getUsuarioLogeado().getIdUsuario().toUpperCase(), Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getUsuarioLogeado().getIdUsuario().toUpperCase(), Types.VARCHAR);
			}

			// An explicit analyst filter matches the owner, the co-owner or the commercial team
			// analyst, so the same upper-cased id is bound three times.
			if (!Validaciones.isNullOrEmpty(filtro.getAnalistaFiltro())) {
				condicion.append(" AND (UPPER(ID_ANALISTA) = ? OR UPPER(ID_COPROPIETARIO) = ? OR UPPER(ID_ANALISTA_TEAM_COMERCIAL) = ?) ");
				parametros.addCampoAlQuery(filtro.getAnalistaFiltro().toUpperCase(), Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getAnalistaFiltro().toUpperCase(), Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getAnalistaFiltro().toUpperCase(), Types.VARCHAR);
			}

			// The boleta number is bound NUMERIC. The reference filters that follow are bound as
			// text.
			if (!Validaciones.isNullOrEmpty(filtro.getNroBoletaFiltro())) {
				condicion.append(" AND NRO_BOLETA = ? ");
				parametros.addCampoAlQuery(filtro.getNroBoletaFiltro(), Types.NUMERIC);
			}

			if (!Validaciones.isNullOrEmpty(filtro.getReferenciaDelValorFiltro())) {
				condicion.append(" AND REFERENCIA_VALOR = ? ");
				parametros.addCampoAlQuery(filtro.getReferenciaDelValorFiltro(), Types.VARCHAR);
			}

			// The LIKE filter is bound as given, so any wildcard characters must already be part
			// of the filter value.
			if (!Validaciones.isNullOrEmpty(filtro.getReferenciaDelValorFiltroLike())) {
				condicion.append(" AND REFERENCIA_VALOR LIKE ? ");
				parametros.addCampoAlQuery(filtro.getReferenciaDelValorFiltroLike(), Types.VARCHAR);
			}

			// In the general branch the value id is one more condition, next to the boleta,
			// reference or cobro filters that kept it out of the shortcut.
			if (!Validaciones.isNullOrEmpty(filtro.getIdValor())) {
				condicion.append(" AND ID_VALOR = ? ");
				parametros.addCampoAlQuery(filtro.getIdValor(), Types.NUMERIC);
			}

			// A single bank id takes precedence over the dash-separated list. The list is used
			// only when the single id is empty.
			if (!Validaciones.isNullOrEmpty(filtro.getIdBanco())) {

				// id de banco
				condicion.append(" AND ID_BANCO_ORIGEN = ? ");
				parametros.addCampoAlQuery(filtro.getIdBanco(), Types.VARCHAR);

			} else if (!Validaciones.isNullEmptyOrDash(filtro.getIdBancos())) {

				StringBuffer query = new StringBuffer();

				// condicion is the buffer created at the top and is never null, so the AND form is
				// the one used. The general branch has already written its leading state condition
				// by this point.
				if (!Validaciones.isObjectNull(condicion)) {
					query.append(" AND ID_BANCO_ORIGEN in (");
				} else {
					query.append(" ID_BANCO_ORIGEN in (");
				}

				StringBuffer datos = new StringBuffer();
				// Example: idBancos "A-B-C" splits into three ids and gives " AND ID_BANCO_ORIGEN
				// in (?, ?, ?)", with A, B and C bound VARCHAR.
				String[] vectorIdBancos = filtro.getIdBancos().split("-");

				for (String idBanco : vectorIdBancos) {
					datos.append("?, ");
					parametros.addCampoAlQuery(idBanco, Types.VARCHAR);
				}
				query.append(datos.toString().substring(0, datos.length() - 2) + ")");

				condicion.append(query.toString());

			}

			// The ids found by the cobro lookup in buscarValores restrict the search to the values
			// that paid that cobro.
			if (Validaciones.isCollectionNotEmpty(filtro.getIdValorDeBusqueraPorFiltroCobro())) {

				String query = "";

				if (!Validaciones.isObjectNull(condicion)) {
					query = " AND ID_VALOR in (";
				} else {
					query = " ID_VALOR in (";
				}

				String datos = "";

				for (Long idValorDeBusquedaPorFiltroCobro : filtro.getIdValorDeBusqueraPorFiltroCobro()) {
					datos += "?, ";
					parametros.addCampoAlQuery(idValorDeBusquedaPorFiltroCobro, Types.NUMERIC);
				}

				query += datos.substring(0, datos.length() - 2) + ")";
				condicion.append(query);
			}

			// Value types use the same list pattern, one VARCHAR placeholder per type.
			if (Validaciones.isCollectionNotEmpty(filtro.getListaTipoValor())) {
				// id del tipo de valor 
				String query = "";

				if (!Validaciones.isObjectNull(condicion)) {
					query = " AND ID_TIPO_VALOR in (";
				} else {
					query = " ID_TIPO_VALOR in (";
				}
				
				String datos = "";

				for (String id : filtro.getListaTipoValor()) {
					datos += "?, ";
					parametros.addCampoAlQuery(id, Types.VARCHAR);
				}

				query += datos.substring(0, datos.length() - 2) + ")";
				condicion.append(query);
				
			
			}

			// Exact match on the due date at midnight. The bound text is the dd/mm/yyyy input plus
			// 00:00:00, parsed with the format written into the SQL.
			if (!Validaciones.isNullOrEmpty(filtro.getFechaVencimiento())) {
				condicion.append(" AND FECHA_VENCIMIENTO = TO_DATE(?, 'dd/mm/yyyy hh24:mi:ss') ");
				parametros.addCampoAlQuery(filtro.getFechaVencimiento() + " 00:00:00", Types.VARCHAR);
			}


			// The ordering text is appended as given, after every condition, and adds no bound
			// values, so it has to stay last.
			if (!Validaciones.isNullOrEmpty(filtro.getSqlOrder())) {
				condicion.append(filtro.getSqlOrder());
			}

		}

		// Header and conditions are joined only here, so each branch could build its condition
		// text on its own.
		parametros.setSql(consulta.append(condicion).toString());

		return parametros;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * ar.com.zalvafen.shiva.persistencia.dao.IVistaSoporteDao#buscarTalonarios(ar.
	 * com.telecom.shiva.presentacion.bean.filtro.TalonarioFiltro)
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaTalonarios> buscarTalonarios(TalonarioFiltro filtro) throws PersistenciaExcepcion {

		// Lists the talonarios that match the filter. All columns are optional. Numeric columns
		// are cast to BigDecimal and narrowed with longValue, FECHA_ALTA is kept as a Date, and
		// the assignment and rendition dates are kept as their toString text.
		try {

			QueryParametrosUtil qp = obtenerSQLBuscarTalonariosParametros(filtro);

			List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaTalonarios> resultado = new ArrayList<VistaSoporteResultadoBusquedaTalonarios>();

			for (Map<String, Object> archivo : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaTalonarios reg = new VistaSoporteResultadoBusquedaTalonarios();
				if (!Validaciones.isObjectNull(archivo.get("ID_TALONARIO"))) {
					reg.setIdTalonario(((BigDecimal) archivo.get("ID_TALONARIO")).longValue());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_EMPRESA"))) {
					reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO"))) {
					reg.setIdSegmento(archivo.get("ID_SEGMENTO").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("EMPRESA"))) {
					reg.setEmpresa(archivo.get("EMPRESA").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("SEGMENTO"))) {
					reg.setSegmento(archivo.get("SEGMENTO").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ID_ESTADO"))) {
					reg.setIdEstado(archivo.get("ID_ESTADO").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
					reg.setEstado(archivo.get("ESTADO").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("NUMERO_SERIE"))) {
					reg.setNumeroSerie(((BigDecimal) archivo.get("NUMERO_SERIE")).longValue());
				}
				if (!Validaciones.isObjectNull(archivo.get("RANGO_DESDE"))) {
					reg.setRangoDesde(((BigDecimal) archivo.get("RANGO_DESDE")).longValue());
				}
				if (!Validaciones.isObjectNull(archivo.get("RANGO_HASTA"))) {
					reg.setRangoHasta(((BigDecimal) archivo.get("RANGO_HASTA")).longValue());
				}
				if (!Validaciones.isObjectNull(archivo.get("FECHA_ALTA"))) {
					reg.setFechaAlta((Date) archivo.get("FECHA_ALTA"));
				}
				if (!Validaciones.isObjectNull(archivo.get("USUARIO_ALTA"))) {
					reg.setUsuarioAlta(archivo.get("USUARIO_ALTA").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("FECHA_ASIGNACION"))) {
					reg.setFechaAsignacion(archivo.get("FECHA_ASIGNACION").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("USUARIO_ASIGNACION"))) {
					reg.setUsuarioAsignacion(archivo.get("USUARIO_ASIGNACION").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("GESTOR_ASIGNADO"))) {
					reg.setGestorAsignado(archivo.get("GESTOR_ASIGNADO").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("FECHA_RENDICION"))) {
					reg.setFechaRendicion(archivo.get("FECHA_RENDICION").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("USUARIO_RENDICION"))) {
					reg.setUsuarioRendicion(archivo.get("USUARIO_RENDICION").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("FECHA_APROBACION_RENDICION"))) {
					reg.setFechaAprobacionRendicion(archivo.get("FECHA_APROBACION_RENDICION").toString());
				}
				if (!Validaciones.isObjectNull(archivo.get("USUARIO_APROBACION_RENDICION"))) {
					reg.setUsuarioAprobacionRendicion(archivo.get("USUARIO_APROBACION_RENDICION").toString());
				}

				resultado.add(reg);
			}
			return resultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}

	}

    /**
     * Builds the talonario search. Conditions are collected apart from the header, and WHERE is
     * written only when at least one exists, so an empty filter lists every talonario. Each value
     * is added right after its condition, which keeps placeholder and parameter order aligned.
     */
    private QueryParametrosUtil obtenerSQLBuscarTalonariosParametros(TalonarioFiltro filtro) {
        StringBuffer consulta = new StringBuffer();
        StringBuffer condicion = new StringBuffer();
        QueryParametrosUtil parametros = new QueryParametrosUtil();
        consulta.append("SELECT * FROM SHV_SOP_TALONARIOS_BUSQUEDA ");
        if ((!Validaciones.isNullOrEmpty(filtro.getEmpresa()))) {
            condicion.append(" ID_EMPRESA = ? ");
            parametros.addCampoAlQuery(filtro.getEmpresa(), Types.VARCHAR);
        }
        if ((!Validaciones.isNullOrEmpty(filtro.getSegmento())) && (!filtro.getSegmento().equals("todos"))) {
            // AND goes before a condition only when an earlier condition was already appended.
            if (condicion.length() > 0){
                condicion.append("AND ");
            }
            condicion.append(" ID_SEGMENTO = ? ");
            parametros.addCampoAlQuery(filtro.getSegmento(), Types.VARCHAR);
        }

        // State, talonario id, serial number and range bounds are all bound as VARCHAR text.
        if (!Validaciones.isNullOrEmpty(filtro.getIdEstado())) {
            if (condicion.length() > 0){
                condicion.append("AND ");
            }
            condicion.append("ID_ESTADO = ? ");
            parametros.addCampoAlQuery(filtro.getIdEstado(), Types.VARCHAR);
        }
        if (!Validaciones.isNullOrEmpty(filtro.getIdTalonario())) {
            if (condicion.length() > 0){
                condicion.append("AND ");
            }
            condicion.append("ID_TALONARIO = ? ");
            parametros.addCampoAlQuery(filtro.getIdTalonario(), Types.VARCHAR);
        }
        // The serial and range conditions start with AND only when an earlier condition is
        // present.
        if (!Validaciones.isNullOrEmpty(filtro.getNroSerie())) {
            condicion.append(condicion.length() > 0 ? "AND " : "").append("NUMERO_SERIE = ? ");
            parametros.addCampoAlQuery(filtro.getNroSerie(), Types.VARCHAR);
        }
        if (!Validaciones.isNullOrEmpty(filtro.getRangoDesde())) {
            // The range filters select talonarios whose range covers the given numbers. Example:
            // rangoDesde 150 and rangoHasta 160 match a talonario from 100 to 199, since 100 <=
            // 150 and 199 >= 160. They do not match one from 155 to 199, because 155 <= 150 fails.
            condicion.append(condicion.length() > 0 ? "AND " : "").append("RANGO_DESDE <=  ? ");
            parametros.addCampoAlQuery(filtro.getRangoDesde(), Types.VARCHAR);
        }
        if (!Validaciones.isNullOrEmpty(filtro.getRangoHasta())){
            condicion.append(condicion.length() > 0 ? "AND " : "").append("RANGO_HASTA >=  ? ");
            parametros.addCampoAlQuery(filtro.getRangoHasta(), Types.VARCHAR);
        }
        // WHERE goes between the header and the conditions only when there is something to filter.
        if (condicion.length() > 0) {
            consulta.append("WHERE ");
        }
        parametros.setSql(consulta.append(condicion).toString());
        return parametros;
    }

    /**
     * Searches preprinted receipts and folds the view's rows into one bean per receipt. Each
     * receipt spans several rows whose TIPO tells what they carry: REC rows fill the receipt
     * header, VAL rows add a value and COM rows add a compensation. The SQL orders by receipt id,
     * and the grouping loop below depends on that order.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaReciboPreimpreso> buscarRecibos(VistaSoporteBusquedaReciboPreImpresoFiltro filtro) throws PersistenciaExcepcion{

        String TIPO_RECIBO = "REC";
        String TIPO_VALOR = "VAL";
        String TIPO_COMPENSACION = "COM";

        try{
            StringBuffer consulta = new StringBuffer();
            QueryParametrosUtil qp = new QueryParametrosUtil();
            consulta.append("SELECT * FROM SHV_SOP_RECIBOS_BUSQUEDA ");
            // WHERE is written unconditionally and every later clause starts with AND, so at least
            // one of idTalonario and idRecibo must be set for the text to be valid SQL.
            consulta.append("WHERE ");

            // The talonario id comes first when given, and the receipt id then follows with AND.
            // Both are bound NUMERIC.
            if(!Validaciones.isObjectNull(filtro.getIdTalonario())){
                consulta.append("ID_TALONARIO = ? ");
                qp.addCampoAlQuery(filtro.getIdTalonario(), Types.NUMERIC);
            }

            if(!Validaciones.isObjectNull(filtro.getIdRecibo())){
                if(!Validaciones.isObjectNull(filtro.getIdTalonario())){
                    consulta.append("AND ");
                }

                consulta.append("ID_RECIBO_PREIMPRESO = ? ");
                qp.addCampoAlQuery(filtro.getIdRecibo(), Types.NUMERIC);
            }

            // Example: types REC and VAL build " AND TIPO in (  ? ,  ?  ) ", with REC and VAL
            // bound in that order. The substring cuts the final comma and its trailing space.
            if (!Validaciones.isObjectNull(filtro.getTipo()) && Validaciones.isCollectionNotEmpty(filtro.getTipo())){
                String queryTipo=" AND TIPO in ( ";
                for(String tipo : filtro.getTipo()){
                    queryTipo+=" ? , ";
                    qp.addCampoAlQuery(tipo, Types.VARCHAR);
                }

                consulta.append(queryTipo.substring(0,queryTipo.length()-2)+" ) ");
            }

            // Rows whose ESTADO_VALOR is null are kept explicitly, because a plain != comparison
            // with null is never true in SQL. Receipt header rows, which carry no value, need
            // this.
            consulta.append(" AND (ESTADO_VALOR != ? OR ESTADO_VALOR IS NULL) ");
            consulta.append("ORDER BY ID_RECIBO_PREIMPRESO ");
            // Parameters are added in placeholder order: talonario, receipt, types, then the
            // canceled state. Adding it earlier shifts every binding.
            qp.addCampoAlQuery(Estado.VAL_ANULADO.descripcion(), Types.VARCHAR);

            qp.setSql(consulta.toString());

            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
            List<VistaSoporteResultadoBusquedaReciboPreimpreso> resultado = new ArrayList<VistaSoporteResultadoBusquedaReciboPreimpreso>();


            // Grouping state: reg is the receipt being filled and idReciboActual is its id. Rows
            // arrive ordered by receipt id, so a change of id means the previous receipt is
            // complete. Example: rows R1 REC, R1 VAL, R2 REC fill one bean for R1 holding one
            // value, add it when R2 appears, then fill a second bean and add it at the last row,
            // giving two beans. With no rows nothing is added.
            VistaSoporteResultadoBusquedaReciboPreimpreso reg = new VistaSoporteResultadoBusquedaReciboPreimpreso();
            String idReciboActual = "";
            int contadorRecibos = 1;
            for (Map<String, Object> archivo : listaResultadoQuery) {

                // The first row only records its receipt id. The bean created before the loop
                // receives its data.
                if (Validaciones.isNullOrEmpty(idReciboActual)){
                    idReciboActual = (archivo.get("ID_RECIBO_PREIMPRESO")).toString();
                }else{
                    // A new receipt id closes the current bean and starts a fresh one before this
                    // row is applied.
                    if(!Validaciones.isNullEmptyOrDash(idReciboActual) &&
                            !idReciboActual.equals((archivo.get("ID_RECIBO_PREIMPRESO")).toString())){
                        resultado.add(reg);
                        reg = new VistaSoporteResultadoBusquedaReciboPreimpreso();
                        idReciboActual = (archivo.get("ID_RECIBO_PREIMPRESO")).toString();
                    }
                }

                // TIPO must be present on every row. A null raises NullPointerException, which the
                // catch wraps. A TIPO outside the three known kinds adds nothing to the bean.
                if (TIPO_RECIBO.equals((archivo.get("TIPO")).toString())) {

                    if (!Validaciones.isObjectNull((archivo.get("FECHA_ULTIMA_MODIFICACION")))) {
                        reg.setFechaUltimaModificacion((Date) archivo.get("FECHA_ULTIMA_MODIFICACION"));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("USUARIO_ANULACION")))) {
                        reg.setUsuarioAnulacion((archivo.get("USUARIO_ANULACION").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("GESTOR_ASIGNADO")))) {
                        reg.setGestorAsignado((archivo.get("GESTOR_ASIGNADO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_RECIBO_PREIMPRESO")))) {
                        reg.setIdReciboPreimpreso((archivo.get("ID_RECIBO_PREIMPRESO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("IMPORTE_RECIBO")))) {
                        reg.setImporteRecibo((BigDecimal) archivo.get("IMPORTE_RECIBO"));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("FECHA_ANULACION")))) {
                        reg.setFechaAnulacion((Date) archivo.get("FECHA_ANULACION"));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("FECHA_INGRESO")))) {
                        reg.setFechaIngreso((Date) archivo.get("FECHA_INGRESO"));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("EMPRESA")))) {
                        reg.setEmpresa((archivo.get("EMPRESA").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("SEGMENTO")))) {
                        reg.setSegmento((archivo.get("SEGMENTO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_TALONARIO")))) {
                        reg.setIdTalonario((archivo.get("ID_TALONARIO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("NUMERO_RECIBO")))) {
                        reg.setNumeroRecibo((archivo.get("NUMERO_RECIBO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ESTADO")))) {
                        reg.setEstado((archivo.get("ESTADO").toString()));
                    }

                }else if (TIPO_VALOR.equals((archivo.get("TIPO")).toString())) {

                    // A VAL row becomes a ValorDto added to the current receipt's value list. Its
                    // fields are kept as display text.
                    ValorDto valorDto = new ValorDto();

                    if (!Validaciones.isObjectNull((archivo.get("ID_ANALISTA")))) {
                        valorDto.setIdAnalista((archivo.get("ID_ANALISTA").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("TIPO_VALOR")))) {
                        valorDto.setTipoValor((archivo.get("TIPO_VALOR").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_CLIENTE_LEGADO")))) {
                        valorDto.setCodCliente((archivo.get("ID_CLIENTE_LEGADO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("RAZON_SOCIAL_CLIENTE_PERFIL")))) {
                        valorDto.setRazonSocialClienteAgrupador((archivo.get("RAZON_SOCIAL_CLIENTE_PERFIL").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_TIPO_VALOR")))) {
                        valorDto.setIdTipoValor((archivo.get("ID_TIPO_VALOR").toString()));
                    }

                    // NRO_VALOR may hold several numbers separated by a pipe. Each separator
                    // becomes <br> so the numbers show on separate lines. A null number is stored
                    // as null explicitly.
                    String numeroValorConEnter = null;
                    if (!Validaciones.isObjectNull((archivo.get("NRO_VALOR")))) {
                        numeroValorConEnter = (archivo.get("NRO_VALOR").toString()).replace("|", "<br>");
                    }
                    valorDto.setNumeroValor((numeroValorConEnter));

                    if (!Validaciones.isObjectNull((archivo.get("FECHA_DEPOSITO")))) {
                        // Dates and amount are stored as display text: the deposit date with date
                        // and time, the receipt entry date in date-picker form, and the amount as
                        // currency with two decimals.
                        valorDto.setFechaDeposito(Utilidad.formatDateAndTimeYearDos((Date) archivo.get("FECHA_DEPOSITO")));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("FECHA_INGRESO_RECIBO")))) {
                        valorDto.setFechaIngresoRecibo(Utilidad.formatDatePicker((Date) archivo.get("FECHA_INGRESO_RECIBO")));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("IMPORTE")))) {
                        valorDto.setImporte(Utilidad.formatCurrency((BigDecimal) archivo.get("IMPORTE"), 2));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ACUERDO")))) {
                        valorDto.setIdAcuerdo((archivo.get("ACUERDO").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_RECIBO_PREIMPRESO")))) {
                        valorDto.setReciboPreImpreso((archivo.get("ID_RECIBO_PREIMPRESO").toString()));
                    }

                    reg.getListaValores().add(valorDto);

                }else if (TIPO_COMPENSACION.equals((archivo.get("TIPO")).toString())) {

                    // A COM row becomes a compensation entity added to the current receipt.
                    // ID_COMPENSACION is parsed from its text with Integer.valueOf.
                    ShvTalCompensacion compensacion = new ShvTalCompensacion();

                    if (!Validaciones.isObjectNull((archivo.get("REFERENCIA")))) {
                        compensacion.setReferencia((archivo.get("REFERENCIA").toString()));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("IMPORTE_COMPENSACION")))) {
                        compensacion.setImporte((BigDecimal) archivo.get("IMPORTE_COMPENSACION"));
                    }

                    if (!Validaciones.isObjectNull((archivo.get("ID_COMPENSACION")))) {
                        compensacion.setIdCompensacion(Integer.valueOf(archivo.get("ID_COMPENSACION").toString()));
                    }

                    reg.getListaCompensaciones().add(compensacion);
                }

                // The last row never triggers the id change above, so its receipt is added here
                // when the counter reaches the number of rows.
                if (listaResultadoQuery.size() == contadorRecibos){
                    resultado.add(reg);
                }
                contadorRecibos++;
            }
            return resultado;

        }catch(Exception e){
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }

    }

    /**
     * Lists unreconciled AVC records. The builder called here is the overload that takes
     * VistaSoporteRegistrosAvcSinConciliarFiltro, chosen by the filter's type, not the
     * available-values builder with the same name.
     */
    @Override
    public List<VistaSoporteRegistrosAvcSinConciliar> listarRegistrosAVCSinConciliar(
            VistaSoporteRegistrosAvcSinConciliarFiltro filtro) throws PersistenciaExcepcion {
        try {
            QueryParametrosUtil qp = obtenerSQLConsultaValoresDisponibles(filtro);
            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

            List<VistaSoporteRegistrosAvcSinConciliar> resultado = new ArrayList<VistaSoporteRegistrosAvcSinConciliar>();
            for (Map<String, Object> archivo : listaResultadoQuery) {

                VistaSoporteRegistrosAvcSinConciliar reg = new VistaSoporteRegistrosAvcSinConciliar();

                // Every column is optional. Numeric ids are narrowed from BigDecimal to long, and
                // dates are stored as text formatted by the Utilidad helpers, either date only or
                // full date and time.
                if (!Validaciones.isObjectNull((archivo.get("ESTADO")))) {
                    reg.setEstado((archivo.get("ESTADO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("ID_REGISTRO")))) {
                    reg.setIdRegistro(((BigDecimal) archivo.get("ID_REGISTRO")).longValue());
                }

                if (!Validaciones.isObjectNull((archivo.get("ACUERDO_FORMATEADO")))) {
                    reg.setAcuerdoFormateado((archivo.get("ACUERDO_FORMATEADO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("CODIGO_CLIENTE")))) {
                    reg.setCodigoCliente((archivo.get("CODIGO_CLIENTE").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("NUMERO_BOLETA")))) {
                    reg.setNumeroBoleta(((BigDecimal) archivo.get("NUMERO_BOLETA")).longValue());
                }

                if (!Validaciones.isObjectNull((archivo.get("NUMERO_REFERENCIA")))) {
                    reg.setNumeroReferencia(((BigDecimal) archivo.get("NUMERO_REFERENCIA")).longValue());
                }

                if (!Validaciones.isObjectNull((archivo.get("TIPO_VALOR_FORMATEADO")))) {
                    reg.setTipoValorFormateado((archivo.get("TIPO_VALOR_FORMATEADO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("IMPORTE")))) {
                    reg.setImporte((BigDecimal) archivo.get("IMPORTE"));
                }

                if (!Validaciones.isObjectNull((archivo.get("CUIT_FORMATEADO")))) {
                    reg.setCuitFormateado((archivo.get("CUIT_FORMATEADO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("ESTADO_FORMATEADO")))) {
                    reg.setEstadoFormateado((archivo.get("ESTADO_FORMATEADO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("OBSERVACION")))) {
                    reg.setObservacion((archivo.get("OBSERVACION").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("NOMBRE_ARCHIVO")))) {
                    reg.setNombreArchivo((archivo.get("NOMBRE_ARCHIVO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("TIPO_DTO")))) {
                    reg.setTipoDto((archivo.get("TIPO_DTO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("BANCO_ORIGEN")))) {
                    reg.setBancoOrigenFormateado((archivo.get("BANCO_ORIGEN").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("FECHA_VENCIMIENTO")))) {
                    reg.setFechaVencimientoFormateado(Utilidad.formatDatePicker((Date) archivo.get("FECHA_VENCIMIENTO")));
                }

                if (!Validaciones.isObjectNull((archivo.get("CODIGO_ORGANISMO")))) {
                    reg.setCodigoOrganismo((archivo.get("CODIGO_ORGANISMO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("ERROR_ALTA_INTERDEPOSITO")))) {
                    reg.setErrorAltaInterdeposito((archivo.get("ERROR_ALTA_INTERDEPOSITO").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("FECHA_ERROR")))) {
                    reg.setFechaErrorFormateado(Utilidad.formatDateAndTimeFull((Date) archivo.get("FECHA_ERROR")));
                }

                if (!Validaciones.isObjectNull((archivo.get("razon_social")))) {
                    reg.setRazonSocial((archivo.get("razon_social").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("analista_team_comercial")))) {
                    reg.setAnalistaTeamComercial((archivo.get("analista_team_comercial").toString()));
                }

                if (!Validaciones.isObjectNull((archivo.get("fecha_alta")))) {
                    reg.setFechaAltaFormateada(Utilidad.formatDatePicker((Date) archivo.get("fecha_alta")));
                }

                if (!Validaciones.isObjectNull((archivo.get("fecha_deposito")))) {
                    reg.setFechaDepositoFormateada(Utilidad.formatDatePicker((Date) archivo.get("fecha_deposito")));
                }

                if (!Validaciones.isObjectNull((archivo.get("fecha_derivacion")))) {
                    reg.setFechaDerivacion(Utilidad.formatDatePicker((Date) archivo.get("fecha_derivacion")));
                }

                if (!Validaciones.isObjectNull((archivo.get("analista_derivacion")))) {
                    reg.setAnalistaDerivacion((archivo.get("analista_derivacion").toString()));
                }

                resultado.add(reg);
            }

            return resultado;
        }catch(Exception e){
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }
    }

	/**
	 * Arma la consulta para obtener los valores disponibles
	 * 
	 * @param filtro
	 * @return QueryParametrosUtil
	 * @throws PersistenciaExcepcion
	 */
	private QueryParametrosUtil obtenerSQLConsultaValoresDisponibles(VistaSoporteRegistrosAvcSinConciliarFiltro filtro)
			throws PersistenciaExcepcion {
		// Builds the AVC query. Conditions go into consulta1: the first one opens with where and
		// every later one with and, which the checks on consulta1.length() decide. Values are
		// bound as each condition is written, so their order follows the fixed order of the
		// blocks: state, boleta, reference, registration date, derivation date, amount.
		StringBuffer consulta = new StringBuffer();
		StringBuffer consulta1 = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		consulta.append("select * from shv_sop_reg_avc_sin_conciliar ");
		String FechaDerivacion = "fecha_derivacion";
		String fechaAlta = "fecha_alta";
		String nroBoleta = "NUMERO_BOLETA";
		String referenciaDelValor = "NUMERO_REFERENCIA";
		String importe = "importe";

		if (!isNullOrEmpty(filtro.getEstado())) {
			// The state, when given, is always the first condition and is bound as text.
			consulta1.append("where estado=? ");
			parametros.addCampoAlQuery(filtro.getEstado(), Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getNroBoleta())) {
			if (consulta1.length() == 0) {
				consulta1.append("where ");
				consulta1.append(nroBoleta);
				consulta1.append(" = ? ");
			} else {
				consulta1.append("and ");
				consulta1.append(nroBoleta);
				consulta1.append(" = ? ");
			}
			// Boleta and reference numbers are parsed to BigDecimal and bound as DECIMAL to match
			// the numeric columns.
			parametros.addCampoAlQuery(stringToBigDecimal(filtro.getNroBoleta()), Types.DECIMAL);
		}
		if (!isNullOrEmpty(filtro.getReferenciaDelValor())) {
			if (consulta1.length() == 0) {
				consulta1.append("where ");
				consulta1.append(referenciaDelValor);
				consulta1.append(" = ? ");
			} else {
				consulta1.append("and ");
				consulta1.append(referenciaDelValor);
				consulta1.append(" = ? ");
			}
			parametros.addCampoAlQuery(stringToBigDecimal(filtro.getReferenciaDelValor()), Types.DECIMAL);
		}
		try {
			// Registration date range. The upper date is moved one day forward by sumarUnDia so
			// the whole final day falls inside the range. Example: an end date D is parsed to
			// midnight of D and moved to midnight of the next day, so a record registered at noon
			// on D still passes between ? and ?.
			if (!isNullOrEmpty(filtro.getFechaAltaDesdeFormateada())) {
				if (!isNullOrEmpty(filtro.getFechaAltaHastaFormateada())) {

					if (consulta1.length() == 0) {
						consulta1.append("where ");
						consulta1.append(fechaAlta);
						consulta1.append(" between ? and ? ");
					} else {
						consulta1.append("and ");
						consulta1.append(fechaAlta);
						consulta1.append(" between ? and ? ");
					}
					parametros.addCampoAlQuery(parseDatePickerString(filtro.getFechaAltaDesdeFormateada()),
							Types.DATE);
					parametros.addCampoAlQuery(sumarUnDia(parseDatePickerString(filtro.getFechaAltaHastaFormateada())),
							Types.DATE);
				} else {
					if (consulta1.length() == 0) {
						consulta1.append("where ");
						consulta1.append(fechaAlta);
						consulta1.append(" >= ? ");
					} else {
						consulta1.append("and ");
						consulta1.append(fechaAlta);
						consulta1.append(" >= ? ");
					}
					parametros.addCampoAlQuery(parseDatePickerString(filtro.getFechaAltaDesdeFormateada()),
							Types.DATE);
				}
			} else if (!isNullOrEmpty(filtro.getFechaAltaHastaFormateada())) {
				if (consulta1.length() == 0) {
					consulta1.append("where ");
					consulta1.append(fechaAlta);
					consulta1.append(" <= ? ");
				} else {
					consulta1.append("and ");
					consulta1.append(fechaAlta);
					consulta1.append(" <= ? ");
				}
				parametros.addCampoAlQuery(sumarUnDia(parseDatePickerString(filtro.getFechaAltaHastaFormateada())),
						Types.DATE);
			}
			// Derivation dates follow the same rules as the registration dates above, including
			// the one-day shift on the upper bound.
			if (!isNullOrEmpty(filtro.getFechaDerivacionDesdeFormateada())) {
				if (!isNullOrEmpty(filtro.getFechaDerivacionHastaFormateada())) {
					if (consulta1.length() == 0) {
						consulta1.append("where ");
						consulta1.append(FechaDerivacion);
						consulta1.append(" between ? and ? ");
					} else {
						consulta1.append("and ");
						consulta1.append(FechaDerivacion);
						consulta1.append(" between ? and ? ");
					}
					parametros.addCampoAlQuery(parseDatePickerString(filtro.getFechaDerivacionDesdeFormateada()),
							Types.DATE);
					parametros.addCampoAlQuery(
							sumarUnDia(parseDatePickerString(filtro.getFechaDerivacionHastaFormateada())), Types.DATE);
				} else {
					if (consulta1.length() == 0) {
						consulta1.append("where ");
						consulta1.append(FechaDerivacion);
						consulta1.append(" >= ? ");
					} else {
						consulta1.append("and ");
						consulta1.append(FechaDerivacion);
						consulta1.append(" >= ? ");
					}
					parametros.addCampoAlQuery(parseDatePickerString(filtro.getFechaDerivacionDesdeFormateada()),
							Types.DATE);
				}
			} else if (!isNullOrEmpty(filtro.getFechaDerivacionHastaFormateada())) {
				if (consulta1.length() == 0) {
					consulta1.append("where ");
					consulta1.append(FechaDerivacion);
					consulta1.append(" <= ? ");
				} else {
					consulta1.append("and ");
					consulta1.append(FechaDerivacion);
					consulta1.append(" <= ? ");
				}
				parametros.addCampoAlQuery(sumarUnDia(parseDatePickerString(filtro.getFechaDerivacionHastaFormateada())),
						Types.DATE);
			}
			// Amount bounds: both give an inclusive between, and one alone gives >= or <=. Each
			// input is parsed with stringToBigDecimal.
			if (!isNullOrEmpty(filtro.getImporteHasta()) && !isNullOrEmpty(filtro.getImporteDesde())) {
				if (consulta1.length() == 0) {
					consulta1.append("where ");
					consulta1.append(importe);
					consulta1.append(" between ? and ? ");
				} else {
					consulta1.append("and ");
					consulta1.append(importe);
					consulta1.append(" between ? and ? ");
				}
				BigDecimal importeLocal = stringToBigDecimal(filtro.getImporteDesde());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
				importeLocal = stringToBigDecimal(filtro.getImporteHasta());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
			} else if (!isNullOrEmpty(filtro.getImporteDesde())) {
				if (consulta1.length() == 0) {
					consulta1.append("where ");
					consulta1.append(importe);
					consulta1.append(" >= ? ");
				} else {
					consulta1.append("and ");
					consulta1.append(importe);
					consulta1.append(" >= ? ");
				}
				BigDecimal importeLocal = stringToBigDecimal(filtro.getImporteDesde());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
			} else if (!isNullOrEmpty(filtro.getImporteHasta())) {
				if (consulta1.length() == 0) {
					consulta1.append("where ");
					consulta1.append(importe);
					consulta1.append(" <= ? ");
				} else {
					consulta1.append("and ");
					consulta1.append(importe);
					consulta1.append(" <= ? ");
				}
				BigDecimal importeLocal = stringToBigDecimal(filtro.getImporteHasta());
				parametros.addCampoAlQuery(importeLocal, Types.DECIMAL);
			}

			consulta.append(consulta1);

			// Results are sorted by the second column of the view's select list.
			consulta.append(" order by 2");
			parametros.setSql(consulta.toString());
			return parametros;
		} catch (ParseException e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Devuelve la fecha recibida con un dia sumado.
	 * 
	 * @param fecha
	 * @return Date
	 */
	private Date sumarUnDia(Date fecha) throws ParseException {
		// Adds one calendar day in the default time zone. The calendar rolls over month and year
		// ends, so the last day of a month becomes the first day of the next.
		GregorianCalendar fechaAltaHasta = new GregorianCalendar();
		fechaAltaHasta.setTime(fecha);
		fechaAltaHasta.add(Calendar.DATE, 1);
		return fechaAltaHasta.getTime();
	}

	/**
	 * Arma la consulta para obtener los cobros que se procesan de forma online
	 * 
	 * @param filtro
	 * @return QueryParametrosUtil, con el query a ejecutar y sus parametros
	 */
	private QueryParametrosUtil obtenerSQLConsultaCobrosOnline(VistaSoporteCobroOnlineFiltro filtro) {
		// Builds the online cobros search. The base query left joins each cobro with its descobros
		// and their workflow states. It then keeps cobros with no descobro, plus the rows whose
		// descobro workflow holds the most recent state modification among that cobro's descobros.
		// The base text already has its WHERE, so every later fragment, including those from the
		// filtroConsulta helpers, starts with and.
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		String query = "select cobro.id_cobro, cobro.id_cobro_padre, cobro.id_empresa, cobro.id_segmento, cobro.id_operacion, cobro.id_motivo_cobro, cobro.desc_motivo_cobro, cobro.cliente, cobro.estado, cobro.sub_estado, cobro.fecha_ultimo_estado, cobro.analista, cobro.copropietario, cobro.id_analista_team_comercial, descobro.ID_DESCOBRO_PADRE, descobro.id_operacion as ID_OPERACION_REVERSION, descobro.id_descobro, cobro.id_operacion_masiva, "
				+ "cobro.nombre_archivo, cobro.nombre_archivo_salida, cobro.nombre_archivo_entrada, cobro.importe_total, cobro.fecha_alta, cobro.fecha_derivacion, cobro.fecha_aprob_super_cob, cobro.fecha_aprob_refer_cob, cobro.fecha_aprob_oper_espe, cobro.fecha_imputacion, SWWE.ESTADO as estado_reversion, descobro.origen_descobro as ORIGEN_DESCOBRO, "
				+ "cobro.tiene_duc, cobro.moneda_importe, cobro.id_contradocumento_cap, cobro.id_tipo_medio_pago, cobro.TIPO_COBRO, cobro.codigo_operacion_externa, cobro.referente_aprobador, cobro.referente_caja, cobro.fecha_referente_caja, cobro.referente_oper_externa, cobro.fecha_referente_oper_externa, cobro.aprobador_super_oper_espe "
				+ "from SHV_SOP_COBROS_BUSQUEDA cobro " + "left join SHV_COB_DESCOBRO descobro ON (cobro.id_cobro = descobro.id_cobro) "
				+ "left join SHV_WF_WORKFLOW_ESTADO swwe ON (descobro.id_workflow = swwe.id_workflow) "
				+ "WHERE (descobro.ID_WORKFLOW = (SELECT SWE.ID_WORKFLOW FROM SHV_WF_WORKFLOW_ESTADO SWE, SHV_COB_DESCOBRO DES WHERE DES.ID_WORKFLOW=SWE.ID_WORKFLOW AND DES.ID_COBRO= COBRO.ID_COBRO AND FECHA_MODIFICACION = "
				+ "(SELECT MAX(FECHA_MODIFICACION) FROM SHV_WF_WORKFLOW_ESTADO SWE2 WHERE ID_WORKFLOW IN ( SELECT ID_WORKFLOW FROM SHV_COB_DESCOBRO WHERE ID_COBRO = cobro.ID_COBRO ))) OR descobro.ID_WORKFLOW IS NULL) ";

		// Filters are appended in a fixed order, and each one binds its values at once, so the
		// text and the parameter list grow together.
		if (!isNullOrEmpty(filtro.getIdEmpresa())) {
			query += " and cobro.ID_EMPRESA = ? ";
			parametros.addCampoAlQuery(filtro.getIdEmpresa(), Types.VARCHAR);
		}

		// Excluyo los cobros no disponibles
		query += " and cobro.estado <> ? ";
		parametros.addCampoAlQuery(Estado.COB_NO_DISPONIBLE, Types.VARCHAR);

		if (!isNullOrEmpty(filtro.getIdSegmento())) {
			query += " and cobro.ID_SEGMENTO = ? ";
			parametros.addCampoAlQuery(filtro.getIdSegmento(), Types.VARCHAR);
		}

		// Client restriction from the shared helper. It adds a subquery on SHV_COB_ED_CLIENTE only
		// when the filter carries clients.
		query = filtroConsultaCobrosClientesLegado(query, parametros, filtro);

		// The state list is applied only when a single state was also chosen. Each Estado is bound
		// by its enum name.
		if (!isNullOrEmpty(filtro.getIdEstado()) && isCollectionNotEmpty(filtro.getListaIdEstados())) {
			final List<Estado> listaEstados = filtro.getListaIdEstados();
			String queryEstados = " and cobro.ESTADO in (";
			String estados = "";
			for (final Estado e : listaEstados) {
				final String idEstado = e.name();
				estados += "?, ";
				parametros.addCampoAlQuery(idEstado, Types.VARCHAR);
			}
			queryEstados += estados.substring(0, (estados.length() - 2)) + ")";
			query += queryEstados;
		}

		if (!isNullOrEmpty(filtro.getIdMotivo())) {
			query += " and cobro.ID_MOTIVO_COBRO = ? ";
			parametros.addCampoAlQuery(filtro.getIdMotivo(), Types.VARCHAR);
		}
		// Operation and mass operation ids are bound as VARCHAR text, like the motive above.
		if (!isNullOrEmpty(filtro.getIdOpCobro())) {
			query += " and cobro.ID_OPERACION = ? ";
			parametros.addCampoAlQuery(filtro.getIdOpCobro(), Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getIdOperacionMasiva())) {
			query += " and cobro.ID_OPERACION_MASIVA = ? ";
			parametros.addCampoAlQuery(filtro.getIdOperacionMasiva(), Types.VARCHAR);
		}
		// A reversion id matches either the descobro's operation id or the descobro id itself, so
		// the same value is bound twice. The parentheses keep this or from spreading to the other
		// conditions.
		if (!isNullOrEmpty(filtro.getIdOperacionReversion())) {
			query += " and (descobro.ID_OPERACION = ? ";
			parametros.addCampoAlQuery(filtro.getIdOperacionReversion(), Types.VARCHAR);

			query += " or descobro.ID_DESCOBRO = ? )";
			parametros.addCampoAlQuery(filtro.getIdOperacionReversion(), Types.VARCHAR);
		}
		// Date bounds cover whole days: the start gets 00:00:00 and the end 23:59:59 before
		// to_timestamp parses them with the bound dd/mm/yyyy hh24:mi:ss format.
		if (!isNullOrEmpty(filtro.getFechaDesde())) {
			query += "and cobro.FECHA_ALTA>=to_timestamp( ? , ? ) ";
			parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR);
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
		}
		if (!isNullOrEmpty(filtro.getFechaHasta())) {
			query += "and cobro.FECHA_ALTA<=to_timestamp( ? , ? ) ";
			parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR);
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
		}
		// An analyst matches owner or co-owner, compared upper-cased, so the id is bound twice.
		if (!isNullOrEmpty(filtro.getIdAnalista())) {
			query += " and (UPPER(cobro.ANALISTA) = ? or UPPER(cobro.COPROPIETARIO) = ? ) ";
			parametros.addCampoAlQuery(filtro.getIdAnalista().toUpperCase(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getIdAnalista().toUpperCase(), Types.VARCHAR);
		}
		// External operation codes live in their own table, so this filter is a subquery on
		// shv_cob_ed_cod_oper_ext.
		if (!isNullOrEmpty(filtro.getCodigoOperacionExterna())) {
			query += " and (cobro.id_cobro) In (Select id_cobro FROM shv_cob_ed_cod_oper_ext where CODIGO_OPERACION_EXTERNA = ?) ";
			parametros.addCampoAlQuery(filtro.getCodigoOperacionExterna(), Types.VARCHAR);
		}

		// Each helper appends its text and its values together, so text and parameters stay
		// aligned whichever filters are present.
		query = filtroConsultaCobrosNroDocumentoYNroRefMic(query, parametros, filtro);
		query = filtroConsultaCobrosTipoMedioPago(query, parametros, filtro);
		query = filtroConsultaCobrosTratamientoDiferencia(query, parametros, filtro);

		// The collections referent is compared with the user who gave that approval.
		if (!isNullOrEmpty(filtro.getReferenteCobranza())) {
			query += "and cobro.USUARIO_APROB_REFER_COB = ? ";
			parametros.addCampoAlQuery(filtro.getReferenteCobranza(), Types.VARCHAR);
		}

		// Approver filters match the cobro's stored referent, or any confirmed task that user
		// executed on the cobro.
		query = filtroConsultaAprobador(query, parametros, filtro);

		if (!isNullOrEmpty(filtro.getAprobadorOperacionesEspeciales())) {
			query += "and cobro.USUARIO_APROB_SUPER_OPER_ESPE = ? ";
			parametros.addCampoAlQuery(filtro.getAprobadorOperacionesEspeciales(), Types.VARCHAR);
		}

		parametros.setSql(query);

		return parametros;
	}

    /**
     * Runs the online cobros search and maps each row to VistaSoporteCobrosOnline. Identifiers are
     * narrowed from BigDecimal to long, dates are kept as their toString text, and every column is
     * optional.
     */
    @Override
    public List<VistaSoporteCobrosOnline> listarCobrosOnline(final VistaSoporteCobroOnlineFiltro cobroFiltro)
            throws PersistenciaExcepcion {
        String nombreArchivo = "";

        try {

            QueryParametrosUtil qp = obtenerSQLConsultaCobrosOnline(cobroFiltro);

            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
            List<VistaSoporteCobrosOnline> resultado = new ArrayList<VistaSoporteCobrosOnline>();
            VistaSoporteCobrosOnline reg;
            for (Map<String, Object> archivo : listaResultadoQuery) {
                reg = new VistaSoporteCobrosOnline();

                if (!Validaciones.isObjectNull(archivo.get("ID_EMPRESA"))) {
                    reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO"))) {
                    reg.setIdSegmento(archivo.get("ID_SEGMENTO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))) {
                    // ID_OPERACION, ID_COBRO and ID_COBRO_PADRE are cast to BigDecimal, so those
                    // columns must arrive as numbers.
                    reg.setIdOperacionCobro(((BigDecimal) archivo.get("ID_OPERACION")).longValue());
                }
                if (!Validaciones.isObjectNull(archivo.get("ID_COBRO"))) {
                    reg.setIdCobro(((BigDecimal) archivo.get("ID_COBRO")).longValue());
                }
                if (!Validaciones.isObjectNull(archivo.get("ID_COBRO_PADRE"))) {
                    reg.setIdCobroPadre(((BigDecimal) archivo.get("ID_COBRO_PADRE")).longValue());
                }

                if (!Validaciones.isObjectNull(archivo.get("DESC_MOTIVO_COBRO"))) {
                    reg.setDescMotivoCobro(archivo.get("DESC_MOTIVO_COBRO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("CLIENTE"))) {
                    reg.setCliente(archivo.get("CLIENTE").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
                    reg.setEstado(archivo.get("ESTADO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("SUB_ESTADO"))) {
                    reg.setSubEstado(archivo.get("SUB_ESTADO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_ULTIMO_ESTADO"))) {
                    reg.setFechaUltimoEstado(archivo.get("FECHA_ULTIMO_ESTADO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ANALISTA"))) {
                    reg.setAnalista(archivo.get("ANALISTA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("COPROPIETARIO"))) {
                    reg.setCopropietario(archivo.get("COPROPIETARIO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TEAM_COMERCIAL"))) {
                    reg.setAnalistaTeamComercial(archivo.get("ID_ANALISTA_TEAM_COMERCIAL").toString());
                }

                // The descobro fields come from the left join and stay unset for cobros that were
                // never reversed.
                if (!Validaciones.isObjectNull(archivo.get("ID_DESCOBRO_PADRE"))) {
                    reg.setIdReversionPadre(archivo.get("ID_DESCOBRO_PADRE").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_DESCOBRO"))) {
                    reg.setIdReversion(archivo.get("ID_DESCOBRO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION_REVERSION"))) {
                    reg.setIdOperacionReversion(archivo.get("ID_OPERACION_REVERSION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL"))) {
                    reg.setImporteTotal(((BigDecimal) archivo.get("IMPORTE_TOTAL")));
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_ALTA"))) {
                    reg.setFechaAlta(archivo.get("FECHA_ALTA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_DERIVACION"))) {
                    reg.setFechaDerivacion(archivo.get("FECHA_DERIVACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_APROB_SUPER_COB"))) {
                    reg.setFechaAprobSuperCob(archivo.get("FECHA_APROB_SUPER_COB").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_APROB_REFER_COB"))) {
                    reg.setFechaAprobReferCob(archivo.get("FECHA_APROB_REFER_COB").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_APROB_OPER_ESPE"))) {
                    reg.setFechaAprobOperEsp(archivo.get("FECHA_APROB_OPER_ESPE").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_IMPUTACION"))) {
                    reg.setFechaImputacion(archivo.get("FECHA_IMPUTACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ESTADO_REVERSION"))) {
                    reg.setEstadoReversion(archivo.get("ESTADO_REVERSION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION_MASIVA"))) {
                    reg.setIdOperacionMasiva(archivo.get("ID_OPERACION_MASIVA").toString());
                }

                // File name shown for the cobro: NOMBRE_ARCHIVO when present, otherwise the output
                // file name after "Salida: ", followed by the input file when known. Example:
                // output out.txt and input in.txt give "Salida: out.txt-Entrada: in.txt". With
                // neither its own name nor an output name, the field stays unset.
                if (!Validaciones.isObjectNull(archivo.get("NOMBRE_ARCHIVO"))) {
                    nombreArchivo = archivo.get("NOMBRE_ARCHIVO").toString();

                    reg.setNombreArchivo(nombreArchivo);
                } else {
                    if (!Validaciones.isObjectNull(archivo.get("NOMBRE_ARCHIVO_SALIDA"))) {
                        nombreArchivo =
                                "Salida: "
                                        + archivo.get("NOMBRE_ARCHIVO_SALIDA").toString();

                        if (!Validaciones.isObjectNull(archivo.get("NOMBRE_ARCHIVO_ENTRADA"))) {
                            nombreArchivo = nombreArchivo + "-Entrada: "
                                    + archivo.get("NOMBRE_ARCHIVO_ENTRADA");
                        }

                        reg.setNombreArchivo(nombreArchivo);
                    }
                }

                if (!Validaciones.isObjectNull(archivo.get("ORIGEN_DESCOBRO"))) {
                    reg.setOrigenDescobro(archivo.get("ORIGEN_DESCOBRO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("TIENE_DUC"))) {
                    // TIENE_DUC is true only when the text equals the name of SiNoEnum.SI. Any
                    // other non-null text gives false.
                    reg.setTieneDuc(SiNoEnum.SI.name().equals(archivo.get("TIENE_DUC").toString()));
                }

                if (!Validaciones.isObjectNull(archivo.get("MONEDA_IMPORTE"))) {
                    reg.setMonedaImporte(archivo.get("MONEDA_IMPORTE").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_CONTRADOCUMENTO_CAP"))) {
                    reg.setIdContradocumentoCap(archivo.get("ID_CONTRADOCUMENTO_CAP").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_TIPO_MEDIO_PAGO"))) {
                    reg.setIdTipoMedioPago(archivo.get("ID_TIPO_MEDIO_PAGO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_TIPO_MEDIO_PAGO"))) {
                    reg.setIdTipoMedioPago(archivo.get("ID_TIPO_MEDIO_PAGO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("codigo_operacion_externa"))) {
                    reg.setCodigoOperacionExterna(
                            archivo.get("codigo_operacion_externa").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("TIPO_COBRO"))) {
                    // The stored cobro type name is replaced by its enum description for display.
                    reg.setTipoCobro(TipoCobroEnum
                            .getEnumByName(archivo.get("TIPO_COBRO").toString()).getDescripcion());
                }


                if (!Validaciones.isObjectNull(archivo.get("REFERENTE_APROBADOR"))) {
                    reg.setReferenteAprobadorCobro(archivo.get("REFERENTE_APROBADOR").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("REFERENTE_CAJA"))) {
                    reg.setReferenteCaja(archivo.get("REFERENTE_CAJA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_REFERENTE_CAJA"))) {
                    reg.setFechaReferenteCaja(archivo.get("FECHA_REFERENTE_CAJA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("REFERENTE_OPER_EXTERNA"))) {
                    reg.setReferenteOperExterna(archivo.get("REFERENTE_OPER_EXTERNA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_REFERENTE_OPER_EXTERNA"))) {
                    reg.setFechaReferenteOperExterna(
                            archivo.get("FECHA_REFERENTE_OPER_EXTERNA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("APROBADOR_SUPER_OPER_ESPE"))) {
                    reg.setAprobadorSuperOperEspe(archivo.get("APROBADOR_SUPER_OPER_ESPE").toString());
                }

                resultado.add(reg);
            }
            return resultado;
        } catch (Exception e) {
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Builds the mass operations search. The company id is mandatory and is always the first bound
     * value. Other filters are appended with and when present.
     */
    private QueryParametrosUtil obtenerSQLConsultaOperacionesMasivas(VistaSoporteOperacionMasivaFiltro filtro) {

        QueryParametrosUtil parametros = new QueryParametrosUtil();

        String query = "select opMas.nombre_archivo, opMas.estado, opMas.tipo_operacion, opMas.fecha_modificacion, opMas.id_motivo, opMas.descripcion_motivo, opMas.id_analista, opMas.id_copropietario, opMas.fecha_creacion, opMas.fecha_derivacion, opMas.fecha_autorizacion, opMas.fecha_proceso, opMas.registros_ingresados, opMas.registros_procesados_ok, opMas.registros_procesados_error, opMas.id_operacion_masiva, opMas.id_segmento from SHV_MAS_OPER_MASIV_BUSQUEDA opMas where opMas.ID_EMPRESA = ?";

        parametros.addCampoAlQuery(filtro.getIdEmpresa(), java.sql.Types.VARCHAR);

        if (!Validaciones.isNullOrEmpty(filtro.getIdSegmento())) {
            query += " and opMas.ID_SEGMENTO = ?";
            parametros.addCampoAlQuery(filtro.getIdSegmento(),
                    java.sql.Types.VARCHAR);
        }

        // The filter holds a grouped state from EstadoOperacionMasivaEnum, which is mapped to
        // stored state literals written straight into the SQL with no bound value. EN_PROCESO
        // covers pending and in-imputation, and EN_ERROR covers error and partially imputed. A
        // state matching none of the cases adds no condition.
        if (!Validaciones.isNullOrEmpty(filtro.getidEstado())) {

            if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.EN_PROCESO.name())) {
                query += " and (opMas.ESTADO = 'MAS_PENDIENTE_PROCESAR' or "
                        + "opMas.ESTADO = 'MAS_PROCESO_IMPUTACION')";
            } else if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.ANULADA.name())) {
                query += " and opMas.ESTADO = 'MAS_ANULADA'";
            } else if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.PENDIENTE_APROBACION.name())) {
                query += " and opMas.ESTADO = 'MAS_PENDIENTE_APROBACION'";
            } else if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.RECHAZADO.name())) {
                query += " and opMas.ESTADO = 'MAS_RECHAZADA'";
            } else if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.EN_ERROR.name())) {
                query += " and (opMas.ESTADO = 'MAS_ERROR' OR "
                        + "opMas.ESTADO = 'MAS_PARCIALMENTE_IMPUTADA')";
            } else if (filtro.getidEstado().equals(EstadoOperacionMasivaEnum.FINALIZADA.name())) {
                query += " and opMas.ESTADO = 'MAS_IMPUTADA'";
            }

        }

        // Motive, analyst, type and operation id are compared as VARCHAR text.
        if (!Validaciones.isNullOrEmpty(filtro.getidMotivo())) {
            query += " and opMas.ID_MOTIVO = ?";
            parametros.addCampoAlQuery(filtro.getidMotivo(), java.sql.Types.VARCHAR);
        }

        if (!Validaciones.isNullOrEmpty(filtro.getidAnalista())) {
            query += " and opMas.ID_ANALISTA = ?";
            parametros.addCampoAlQuery(filtro.getidAnalista(), java.sql.Types.VARCHAR);
        }

        if (!Validaciones.isNullOrEmpty(filtro.getidTipoOperacionMasiva())) {
            query += " and opMas.TIPO_OPERACION = ?";
            parametros.addCampoAlQuery(filtro.getidTipoOperacionMasiva(), java.sql.Types.VARCHAR);
        }

        if (!Validaciones.isNullOrEmpty(filtro.getIdOperacionMasiva())) {
            query += " and opMas.ID_OPERACION_MASIVA = ?";
            parametros.addCampoAlQuery(filtro.getIdOperacionMasiva(), java.sql.Types.VARCHAR);

        }

        // Creation date bounds cover whole days, as in the other searches: 00:00:00 on the first
        // day, 23:59:59 on the last.
        if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {
            query += "and opMas.FECHA_CREACION>=to_timestamp( ? , ? ) ";
            parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00",
                    java.sql.Types.VARCHAR);
            parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", java.sql.Types.VARCHAR);
        }
        if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
            query += "and opMas.FECHA_CREACION<=to_timestamp( ? , ? ) ";
            parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59",
                    java.sql.Types.VARCHAR);
            parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", java.sql.Types.VARCHAR);
        }

        parametros.setSql(query);

        return parametros;

    }

    /**
     * Runs the mass operations search. ID_OPERACION_MASIVA and ID_MOTIVO are narrowed from
     * BigDecimal to long, and the remaining columns, the record counters included, are kept as
     * text.
     */
    @Override
    public List<VistaSoporteOperacionesMasivas> listarOperacionesMasivas(
            VistaSoporteOperacionMasivaFiltro operacionMasivaFiltro) throws PersistenciaExcepcion {

        try {

            QueryParametrosUtil qp = obtenerSQLConsultaOperacionesMasivas(operacionMasivaFiltro);

            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

            List<VistaSoporteOperacionesMasivas> resultado =
                    new ArrayList<VistaSoporteOperacionesMasivas>();
            VistaSoporteOperacionesMasivas reg;

            for (Map<String, Object> archivo : listaResultadoQuery) {
                reg = new VistaSoporteOperacionesMasivas();

                if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION_MASIVA"))) {
                    reg.setIdOperacionMasiva(((BigDecimal) archivo.get("ID_OPERACION_MASIVA")).longValue());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO"))) {
                    reg.setSegmento(archivo.get("ID_SEGMENTO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("NOMBRE_ARCHIVO"))) {
                    reg.setArchivoOriginal(archivo.get("NOMBRE_ARCHIVO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
                    reg.setEstadoOperacionMasiva(archivo.get("ESTADO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("TIPO_OPERACION"))) {
                    reg.setTipoDeOperacion(archivo.get("TIPO_OPERACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_MODIFICACION"))) {
                    reg.setFechaUltimaModificacion(archivo.get("FECHA_MODIFICACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_MOTIVO"))) {
                    reg.setMotivoOm(((BigDecimal) archivo.get("ID_MOTIVO")).longValue());
                }

                if (!Validaciones.isObjectNull(archivo.get("DESCRIPCION_MOTIVO"))) {
                    reg.setDescripcionMotivo(archivo.get("DESCRIPCION_MOTIVO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA"))) {
                    reg.setAnalista(archivo.get("ID_ANALISTA").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO"))) {
                    reg.setCopropietario(archivo.get("ID_COPROPIETARIO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_CREACION"))) {
                    reg.setFechaAlta(archivo.get("FECHA_CREACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_DERIVACION"))) {
                    reg.setFechaDerivacion(archivo.get("FECHA_DERIVACION").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_AUTORIZACION"))) {
                    reg.setFechaAutorizacionReferente(archivo.get("FECHA_AUTORIZACION")
                            .toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("FECHA_PROCESO"))) {
                    reg.setFechaDeProcesamiento(archivo.get("FECHA_PROCESO").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("REGISTROS_INGRESADOS"))) {
                    reg.setRegistrosIngresados(archivo.get("REGISTROS_INGRESADOS").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("REGISTROS_PROCESADOS_OK"))) {
                    reg.setRegistrosProcesadosCorrectamente(archivo
                            .get("REGISTROS_PROCESADOS_OK").toString());
                }

                if (!Validaciones.isObjectNull(archivo.get("REGISTROS_PROCESADOS_ERROR"))) {
                    reg.setRegistrosProcesadosConError(archivo.get("REGISTROS_PROCESADOS_ERROR")
                            .toString());
                }

                resultado.add(reg);
            }

            return resultado;
        } catch (Exception e) {
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }

    }

    /**
     * History rows of a cobro, selected by its parent cobro id, which is bound as VARCHAR.
     */
    private QueryParametrosUtil obtenerSQLConsultaCobroHistorial(VistaSoporteBusquedaCobroHistorialFiltro filtro) {

        StringBuffer consulta = new StringBuffer();

        QueryParametrosUtil parametros = new QueryParametrosUtil();

        consulta.append("SELECT  * FROM SHV_SOP_COBROS_HISTORIAL ");
        consulta.append("where ID_COBRO_PADRE = ?");

        parametros.addCampoAlQuery(filtro.getIdCobroPadre(), java.sql.Types.VARCHAR);

        parametros.setSql(consulta.toString());

        return parametros;
    }

	/**
	 * Obtenemos el historial de cobro que cumple con el filtro pasado en el parametro.
	 * 
	 * @param filtro Filtro utilizado para la busqueda.
	 * @return El Historial de cobro que cumplen con el filtro pasado.
	 * @throws PersistenciaExcepcion en caso de producirse algun error al acceder a la base de datos.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaCobroHistorial> obtenerHistorialCobro(final VistaSoporteBusquedaCobroHistorialFiltro filtro) throws PersistenciaExcepcion {

		// id_operacion is mandatory: it is cast to BigDecimal and read without a null check, so a
		// missing value ends as PersistenciaExcepcion through the catch.
		try {
			final QueryParametrosUtil qp = this.obtenerSQLConsultaCobroHistorial(filtro);
			List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaCobroHistorial> resultado = new ArrayList<VistaSoporteResultadoBusquedaCobroHistorial>();
			for (Map<String, Object> archivoQuery : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaCobroHistorial reg = new VistaSoporteResultadoBusquedaCobroHistorial();
				reg.setIdOperacion(((BigDecimal) archivoQuery.get("id_operacion")).longValue());
				// The same operation id is kept both as a long and as its text for display.
				reg.setIdOperacionFormateado(archivoQuery.get("id_operacion").toString());
				if (!Validaciones.isObjectNull(archivoQuery.get("estado"))) {
					reg.setEstadoModificacion(archivoQuery.get("estado").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("subestado"))) {
					reg.setMarcaModificacion(archivoQuery.get("subestado").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("usuario_modificacion"))) {
					reg.setIdUsuarioModificacion(archivoQuery.get("usuario_modificacion").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("fecha_modificacion"))) {
					reg.setFechaModificacion(archivoQuery.get("fecha_modificacion").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("observacion"))) {
					reg.setObservaciones(archivoQuery.get("observacion").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("mensaje_estado"))) {
					reg.setMensajeError(archivoQuery.get("mensaje_estado").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("numero_transaccion"))) {
					reg.setNumeroTransaccion(archivoQuery.get("numero_transaccion").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("numero_transaccion"))) {
					reg.setNumeroTransaccion(archivoQuery.get("numero_transaccion").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("numero_transaccion_ficticio"))) {
					reg.setNumeroTransaccionFicticio(archivoQuery.get("numero_transaccion_ficticio").toString());
				}
				// The debit document label is built only when both type and number are present.
				// The type shows as its enum description, or as the raw code when the lookup
				// returns null. A number of "--" adds nothing, and a leading dash is dropped.
				// Example: type code X with no description and number -0001-55 give "X 0001-55".
				if (!Validaciones.isObjectNull(archivoQuery.get("tipo_comprobante")) &&
						!Validaciones.isObjectNull(archivoQuery.get("numero_documento"))) {
					TipoComprobanteEnum tipoComprobante = TipoComprobanteEnum.getEnumByName(archivoQuery.get("tipo_comprobante").toString());
					String numeroDocumento = "";
					if (!"--".equals(archivoQuery.get("numero_documento").toString())) {
						if (archivoQuery.get("numero_documento").toString().startsWith("-")) {
							numeroDocumento = " " + archivoQuery.get("numero_documento").toString().substring(1);
						} else {
							numeroDocumento = " " + archivoQuery.get("numero_documento").toString();
						}
					}
					reg.setNumeroDocumentoDebito((!Validaciones.isObjectNull(tipoComprobante)?tipoComprobante.getDescripcion():archivoQuery.get("tipo_comprobante").toString()) + numeroDocumento);
				}
				// Amount, collection date and reference are kept as the text of their column
				// values.
				if (!Validaciones.isObjectNull(archivoQuery.get("importe_cobrar"))) {
					reg.setImporte(archivoQuery.get("importe_cobrar").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("fecha_valor"))) {
					reg.setFechaCobro(archivoQuery.get("fecha_valor").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("referencia"))) {
					reg.setRefMedioPago(archivoQuery.get("referencia").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("acuerdo_traslado_cargo"))) {
					reg.setAcuerdoTrasladoCargo(archivoQuery.get("acuerdo_traslado_cargo").toString());
				}
				if (!Validaciones.isObjectNull(archivoQuery.get("observacion_sist_soc"))) {
					reg.setObservacionSistSoc(archivoQuery.get("observacion_sist_soc").toString());
				}
				resultado.add(reg);
			}
			return resultado;
		}
		catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Obtenemos la sentencia SQL para realizar la consulta a la DB.
	 * 
	 * @param filtro Filtro utilizado para la busqueda.
	 * @return El SQL para realizar la consulta.
	 */
	private QueryParametrosUtil obtenerSQLConsultaCobroTransaccion(VistaSoporteCobroTransaccionFiltro filtro) {

		// Builds the cobro transactions grid query. With a cobro id plus system and company, it
		// returns every row whose formatted transaction number appears among that cobro's rows for
		// that system and company, so all rows of those transactions are listed, whatever system
		// each row has. With only the cobro id it lists the cobro's rows. Without a cobro id it
		// uses the operation id, and with neither there is no where clause.
		final StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		consulta.append("SELECT * FROM SHV_SOP_COBROS_GRILLA_TRANSAC ");
		if (!Validaciones.isObjectNull(filtro.getIdCobro())) {
			if (!Validaciones.isObjectNull(filtro.getSistema()) &&
					!Validaciones.isObjectNull(filtro.getSociedad())) {
				consulta.append(" where NUMERO_TRANSACCION_FORMATEADO in ( SELECT NUMERO_TRANSACCION_FORMATEADO FROM SHV_SOP_COBROS_GRILLA_TRANSAC ");
				consulta.append(" where ID_COBRO = ? ");
				parametros.addCampoAlQuery(filtro.getIdCobro(), Types.NUMERIC);
				consulta.append(" and SISTEMA = ? ");
				parametros.addCampoAlQuery(filtro.getSistema(), Types.VARCHAR);
				consulta.append(" and ID_SOCIEDAD = ? )");
				parametros.addCampoAlQuery(filtro.getSociedad(), Types.VARCHAR);
			} else {
				consulta.append(" where ID_COBRO = ? ");
				parametros.addCampoAlQuery(filtro.getIdCobro(), Types.NUMERIC);
			}
		} else {
			if (!Validaciones.isObjectNull(filtro.getIdOperacion())) {
				consulta.append(" where ID_OPERACION = ? ");
				parametros.addCampoAlQuery(filtro.getIdOperacion(), Types.NUMERIC);
			}
		}
		// The ordering keeps each transaction's rows together, sorted by origin system, document
		// type and subtype.
		consulta.append(" ORDER BY NUMERO_TRANSACCION_FORMATEADO ASC, SISTEMA_ORIGEN_DOCUMENTO ASC, TIPO_COMPROBANTE ASC, SUBTIPO_DOCUMENTO ASC ");
		parametros.setSql(consulta.toString());
		return parametros;
	}

	/**
	 * Runs the transactions grid query and turns stored codes into enums. Numeric ids are rebuilt
	 * with new Long from their text, so a value that is not a number raises NumberFormatException,
	 * which the catch wraps.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaCobroTransaccion> obtenerTransaccionesCobro(VistaSoporteCobroTransaccionFiltro cobroTransaccionFiltro) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaCobroTransaccion(cobroTransaccionFiltro);
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

			List<VistaSoporteResultadoBusquedaCobroTransaccion> resultado = new ArrayList<VistaSoporteResultadoBusquedaCobroTransaccion>();

			for (Map<String, Object> registroBD : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaCobroTransaccion transaccion = new VistaSoporteResultadoBusquedaCobroTransaccion();

				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_FORMATEADO"))) {
					// Text columns are cast straight to String, so the view must deliver them as
					// character data.
					transaccion.setNumeroTransaccionFormateado((String) registroBD.get("NUMERO_TRANSACCION_FORMATEADO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANS_FICTICIO_FORMATEADO"))) {
					transaccion.setNumeroTransaccionFicticioFormateado((String) registroBD.get("NRO_TRANS_FICTICIO_FORMATEADO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_TRANSACCION"))) {
					transaccion.setEstadoTransaccion(EstadoTransaccionEnum.getEnumByName((String) registroBD.get("ESTADO_TRANSACCION")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ORIGEN_DOCUMENTO"))) {
					transaccion.setSistemaOrigenDocumento(SistemaEnum.getEnumByName((String) registroBD.get("SISTEMA_ORIGEN_DOCUMENTO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_COMPROBANTE"))) {
					transaccion.setTipoComprobante(TipoComprobanteEnum.getEnumByName((String) registroBD.get("TIPO_COMPROBANTE")));
				}

				// The subtype is decoded with a different enum depending on the document type
				if (!Validaciones.isObjectNull(registroBD.get("SUBTIPO_DOCUMENTO"))) {
					String subTipoDocumento = (String) registroBD.get("SUBTIPO_DOCUMENTO");
					String descripcionSubTipoDocumento = "";
					// Difference-treatment documents (REI, GAN) read the subtype as a
					// TipoTratamientoDiferenciaEnum name. Invoices and debits (FAC, DEB) read it
					// as a numeric TipoFacturaEnum code parsed with Integer.valueOf, and DUC
					// documents as a TipoDUCEnum code. Other types leave the subtype unset with an
					// empty description.
					if (TipoComprobanteEnum.REI.equals(transaccion.getTipoComprobante())|| TipoComprobanteEnum.GAN.equals(transaccion.getTipoComprobante()))  {

						transaccion.setSubTipoDocumento(TipoTratamientoDiferenciaEnum.getEnumByName(subTipoDocumento).getSubTipoDocumento());
						descripcionSubTipoDocumento = TipoTratamientoDiferenciaEnum.getEnumByName(subTipoDocumento).getDescripcion();
						
	
					} else if (TipoComprobanteEnum.FAC.equals(transaccion.getTipoComprobante())|| TipoComprobanteEnum.DEB.equals(transaccion.getTipoComprobante())) {

						transaccion.setSubTipoDocumento(String.valueOf(TipoFacturaEnum.getEnumByCodigo(Integer.valueOf(subTipoDocumento)).codigo()));
						descripcionSubTipoDocumento = TipoFacturaEnum.getEnumByCodigo(Integer.valueOf(subTipoDocumento)).descripcion();
	
					} else if (TipoComprobanteEnum.DUC.equals(transaccion.getTipoComprobante())) {

						transaccion.setSubTipoDocumento(TipoDUCEnum.getEnumByCodigo(subTipoDocumento).codigo());
						descripcionSubTipoDocumento = TipoDUCEnum.getEnumByCodigo(subTipoDocumento).descripcion();
					}
					transaccion.setDescripcionSubTipoDocumento(descripcionSubTipoDocumento);
				}

				if (!Validaciones.isObjectNull(registroBD.get("ORIGEN_DOCUMENTO"))) {
					transaccion.setOrigenDocumento(OrigenDocumentoEnum.getEnumByName(registroBD.get("ORIGEN_DOCUMENTO").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_DOCUMENTO"))) {
					transaccion.setNumeroDocumento((String) registroBD.get("NUMERO_DOCUMENTO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_REFERENCIA"))) {
					transaccion.setNumeroReferencia((String) registroBD.get("NUMERO_REFERENCIA"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_VENCIMIENTO"))) {
					transaccion.setFechaVencimiento(((Date) registroBD.get("FECHA_VENCIMIENTO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_SEGUNDO_VENCIMIENTO"))) {
					transaccion.setFechaSegundoVencimiento(((Date) registroBD.get("FECHA_SEGUNDO_VENCIMIENTO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("MONEDA"))) {
					transaccion.setMoneda(MonedaEnum.getEnumByName((String) registroBD.get("MONEDA")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_COBRO"))) {
					transaccion.setFechaCobro((Date) registroBD.get("FECHA_COBRO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_A_COBRAR"))) {
					transaccion.setImporte((BigDecimal) registroBD.get("IMPORTE_A_COBRAR"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_DE_CAMBIO_FECHA_COBRO"))) {
					transaccion.setTipoDeCambioFechaCobro((BigDecimal) registroBD.get("TIPO_DE_CAMBIO_FECHA_COBRO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_DE_CAMBIO_FECHA_EMISION"))) {
					transaccion.setTipoDeCambioFechaEmision((BigDecimal) registroBD.get("TIPO_DE_CAMBIO_FECHA_EMISION"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_APLIC_FEC_EMIS_MON_ORI"))) {
					transaccion.setImporteAplicadoFechaEmisionMonedaOrigen((BigDecimal) registroBD.get("IMPORTE_APLIC_FEC_EMIS_MON_ORI"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ORIGEN_MEDIO_PAGO"))) {
					transaccion.setSistemaMedioPago(SistemaEnum.getEnumByName((String) registroBD.get("SISTEMA_ORIGEN_MEDIO_PAGO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MEDIO_PAGO"))) {
					// The payment type is looked up by its description, not by name, because the
					// view exposes the description.
					transaccion.setTipoMedioPago(TipoMedioPagoEnum.getEnumByDescripcion((String) registroBD.get("TIPO_MEDIO_PAGO")));
					
				}
				if (!Validaciones.isObjectNull(registroBD.get("SUBTIPO_MEDIO_PAGO"))) {
					// Remanente payment types read the subtype as a TipoRemanenteEnum code. Every
					// other type with a subtype is read as a retention type id.
					if (TipoMedioPagoEnum.REMANENTEACTUALIZADO.equals(transaccion.getTipoMedioPago()) || TipoMedioPagoEnum.REMANOACTUALIZABLE.equals(transaccion.getTipoMedioPago())) {
						transaccion.setSubTipoMedioPagoRemanente(TipoRemanenteEnum.getEnumByCodigo(new Long (registroBD.get("SUBTIPO_MEDIO_PAGO").toString())));
					}else {
						transaccion.setSubTipoMedioPagoRetencion(TipoRetencionEnum.getEnumByIdTipoRetencion(new Long (registroBD.get("SUBTIPO_MEDIO_PAGO").toString())));
					}
				}
				if (!Validaciones.isObjectNull(registroBD.get("REFERENCIA_MEDIO_PAGO"))) {
					transaccion.setReferenciaMedioPago((String) registroBD.get("REFERENCIA_MEDIO_PAGO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_MEDIO_PAGO"))) {
					transaccion.setFechaMedioPago((Date) registroBD.get("FECHA_MEDIO_PAGO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("MONEDA_MEDIO_PAGO"))) {
					transaccion.setMonedaMedioPago(MonedaEnum.getEnumByName((String) registroBD.get("MONEDA_MEDIO_PAGO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_MEDIO_PAGO"))) {
					transaccion.setImporteMedioPago((BigDecimal) registroBD.get("IMPORTE_MEDIO_PAGO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_CAMBIO_FECHA_COBRO_MP"))) {
					transaccion.setTipoDeCambioFechaCobroMedioPago((BigDecimal) registroBD.get("TIPO_CAMBIO_FECHA_COBRO_MP"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_CAMBIO_FECHA_EMISION_MP"))) {
					transaccion.setTipoDeCambioFechaEmisionMedioPago((BigDecimal) registroBD.get("TIPO_CAMBIO_FECHA_EMISION_MP"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_APL_FEC_EMI_MON_ORI_MP"))) {
					transaccion.setImporteAplicadoFechaEmisionMonedaOrigenMedioPago((BigDecimal) registroBD.get("IMPORTE_APL_FEC_EMI_MON_ORI_MP"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("QUE_HACER_CON_INTERESES"))) {
					transaccion.setQueHacerConIntereses(TratamientoInteresesEnum.getEnumByName((String) registroBD.get("QUE_HACER_CON_INTERESES")));
				}
				// Missing interest is stored as BigDecimal.ZERO instead of being left null.
				if (!Validaciones.isObjectNull(registroBD.get("INTERESES_GENERADOS"))) {
					transaccion.setIntereses((BigDecimal) registroBD.get("INTERESES_GENERADOS"));
				} else {
					transaccion.setIntereses(BigDecimal.ZERO);
				}
				if (!Validaciones.isObjectNull(registroBD.get("CHECK_TRASLADAR_INTERESES"))) {
					transaccion.setTrasladarIntereses(SiNoEnum.getEnumByName((String) registroBD.get("CHECK_TRASLADAR_INTERESES")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("GENERA_INTERESES_PARAM_USO"))) {
					transaccion.setGeneraInteresesParamUso(SiNoEnum.getEnumByName((String) registroBD.get("GENERA_INTERESES_PARAM_USO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("COBRADOR_INTERESES_TRASLADADOS"))) {
					transaccion.setCobradorInteresesTrasladados((BigDecimal) registroBD.get("COBRADOR_INTERESES_TRASLADADOS"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("CHECK_COBRAR_SEGUNDO_VENCIMIEN"))) {
					transaccion.setCobrarSegundoVencimiento(SiNoEnum.getEnumByName((String) registroBD.get("CHECK_COBRAR_SEGUNDO_VENCIMIEN")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("PORCENTAJE_A_BONIFICAR"))) {
					transaccion.setPorcentajeABonificar(new Integer(registroBD.get("PORCENTAJE_A_BONIFICAR").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_A_BONIFICAR"))) {
					transaccion.setImporteABonificar((BigDecimal) registroBD.get("IMPORTE_A_BONIFICAR"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ACUERDO_TRASLADO_CARGO"))) {
					// Agreement and client ids are parsed from their text into Long values.
					transaccion.setAcuerdoDestinoCargos(new Long(registroBD.get("ACUERDO_TRASLADO_CARGO").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ACUERDO_TRASLADO_CARGO_ORIGNAL"))) {
					transaccion.setAcuerdoDestinoCargosOriginal(new Long(registroBD.get("ACUERDO_TRASLADO_CARGO_ORIGNAL").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_ACUERDO_TRASLADO_CARGO"))) {
					transaccion.setEstadoAcuerdoDestinoCargos(EstadoAcuerdoFacturacionEnum.getEnumByName((String) registroBD.get("ESTADO_ACUERDO_TRASLADO_CARGO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_CLIENTE_ACUERDO_TRAS_CARGO"))) {
					transaccion.setIdClienteLegadoAcuerdoTrasladoCargo(new Long(registroBD.get("ID_CLIENTE_ACUERDO_TRAS_CARGO").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_TRANSACCIO"))) {
					transaccion.setTipoMensajeTransaccion(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_TRANSACCIO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_TRANSACCION"))) {
					transaccion.setMensajeTransaccion((String) registroBD.get("MENSAJE_ESTADO_TRANSACCION"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_TRANSACCION"))) {
					transaccion.setEstadoTransaccion(EstadoTransaccionEnum.getEnumByName((String) registroBD.get("ESTADO_TRANSACCION")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_DEBITO"))) {
					transaccion.setTipoMensajeDebito(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_DEBITO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_DEBITO"))) {
					transaccion.setMensajeDebito((String) registroBD.get("MENSAJE_ESTADO_DEBITO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_DEBITO"))) {
					transaccion.setEstadoDebito(EstadoFacturaMedioPagoEnum.getEnumByName((String) registroBD.get("ESTADO_DEBITO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_CREDITO"))) {
					transaccion.setTipoMensajeCredito(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_CREDITO")));
				}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_CREDITO"))) {
					transaccion.setMensajeCredito((String) registroBD.get("MENSAJE_ESTADO_CREDITO"));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_CREDITO"))) {
					transaccion.setEstadoCredito(EstadoFacturaMedioPagoEnum.getEnumByName((String) registroBD.get("ESTADO_CREDITO")));
				}
				
				if (!Validaciones.isObjectNull(registroBD.get("ID_COBRO"))) {
					transaccion.setIdCobro(new Long(registroBD.get("ID_COBRO").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_OPERACION"))) {
					transaccion.setIdOperacion(new Long(registroBD.get("ID_OPERACION").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_TRANSACCION"))) {
					transaccion.setIdTransaccion(new Long(registroBD.get("ID_TRANSACCION").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION"))) {
					// numeroTransaccionOriginal keeps the row's own number even when the parent
					// block below replaces numeroTransaccion.
					transaccion.setNumeroTransaccion(new Long(registroBD.get("NUMERO_TRANSACCION").toString()));
					transaccion.setNumeroTransaccionOriginal(new Long(registroBD.get("NUMERO_TRANSACCION").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_FICTICIO"))) {
					transaccion.setNumeroTransaccionFicticio(new Long(registroBD.get("NUMERO_TRANSACCION_FICTICIO").toString()));
				}
				// When a parent transaction exists, its number replaces the shown transaction number
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_PADRE"))) {
					transaccion.setNumeroTransaccionPadre(new Long(registroBD.get("NUMERO_TRANSACCION_PADRE").toString()));
					transaccion.setNumeroTransaccion(new Long(registroBD.get("NUMERO_TRANSACCION_PADRE").toString()));
					if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_PADRE_FORMA"))) {
						transaccion.setNumeroTransaccionFormateado((String) registroBD.get("NUMERO_TRANSACCION_PADRE_FORMA"));
					}
				}
				// The fictitious number follows the same rule: a parent fictitious number replaces
				// it, together with its formatted text when available.
				if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO"))) {
					transaccion.setNumeroTransaccionPadreFicticio(new Long(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO").toString()));
					transaccion.setNumeroTransaccionFicticio(new Long(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO").toString()));
					if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANS_PADRE_FICTICIO_FORMA"))) {
						transaccion.setNumeroTransaccionFicticioFormateado((String) registroBD.get("NRO_TRANS_PADRE_FICTICIO_FORMA"));
					}
					
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_FACTURA"))) {
					transaccion.setIdFactura(new Long(registroBD.get("ID_FACTURA").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_MEDIO_PAGO"))) {
					transaccion.setIdMedioPago(new Long(registroBD.get("ID_MEDIO_PAGO").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_TRATAMIENTO_DIFERENCIA"))) {
					transaccion.setIdTratamientoDiferencia(new Long(registroBD.get("ID_TRATAMIENTO_DIFERENCIA").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("SEGMENTO_AGENCIA_NEGOCIO"))) {
					transaccion.setSegmentoAgenciaNegocio(registroBD.get("SEGMENTO_AGENCIA_NEGOCIO").toString());
				}
				if (!Validaciones.isObjectNull(registroBD.get("ID_SOCIEDAD"))) {
					transaccion.setSociedad(SociedadEnum.getEnumByName(registroBD.get("ID_SOCIEDAD").toString()));
				}
				if (!Validaciones.isObjectNull(registroBD.get("GRUPO"))) {
					transaccion.setGrupo(registroBD.get("GRUPO").toString());
				}
				if (!Validaciones.isObjectNull(registroBD.get("APOCOPE"))) {
					transaccion.setApocope(registroBD.get("APOCOPE").toString());
				}
				
				resultado.add(transaccion);
			}
			return resultado;

		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<VistaSoporteResultadoCobroCreditoDebito> obtenerDebitosPorReferencia(String idDebitoReferencia, String idCobro) throws PersistenciaExcepcion {
		// Finds which other cobros being edited already use a debit reference. OPERACION_ANALISTA
		// is a LISTAGG of "operation / analyst" pairs, joined by commas and ordered by operation,
		// over cobros in the listed editing, rejected or pending-approval states that hold the
		// same reference. Example: two such cobros give "101 / a,102 / b".
		try {
			StringBuffer consulta = new StringBuffer();
	        QueryParametrosUtil qp = new QueryParametrosUtil();
	                
	        consulta.append("select distinct sced.id_debito_referencia as ID_DEBITO_REFERENCIA,");
	        consulta.append(" (SELECT LISTAGG(scec.id_operacion || ' / ' || scec.analista, ',') WITHIN GROUP(ORDER BY scec.id_operacion) ");
	        consulta.append(" \tFROM SHV_COB_ED_COBRO SCEC LEFT JOIN SHV_COB_ED_DEBITO SCED2 ON SCEC.ID_COBRO = SCED2.ID_COBRO ");
	        consulta.append("\tINNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
	        // When idCobro is given, that cobro is left out with not in(?). Its placeholder sits
	        // inside the subquery, before the reference placeholder in the text, so it is bound
	        // first.
	        if(!Validaciones.isNullOrEmpty(idCobro)) {
	        	consulta.append("\t\tWHERE sced.ID_DEBITO_REFERENCIA = sced2.ID_DEBITO_REFERENCIA and scec.id_cobro not in(?) and swwe.estado in ");
	    		qp.addCampoAlQuery(idCobro, Types.VARCHAR);
	        } else {
	        	consulta.append("\t\tWHERE sced.ID_DEBITO_REFERENCIA = sced2.ID_DEBITO_REFERENCIA and swwe.estado in ");
	        }
			consulta.append(" \t\t\t('COB_EN_EDICION', 'COB_EN_EDICION_VERIFCANDO_DEBITOS', 'COB_RECHAZADO', 'COB_PEND_REFERENTE_COBRANZA', 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES')) as OPERACION_ANALISTA ");
			consulta.append(" from SHV_COB_ED_DEBITO SCED ");
			// Debits still pending validation, or with a validation error, are not considered.
			// distinct reduces the result to one row for the reference, since the subquery gives
			// the same list for each of its debit rows.
			consulta.append(" where sced.RESULTADO_VALIDACION_ESTADO NOT IN ('PENDIENTE','VALIDACION_ERROR') AND sced.ID_DEBITO_REFERENCIA = ?");
			qp.addCampoAlQuery(idDebitoReferencia, Types.VARCHAR);
			qp.setSql(consulta.toString());
	        List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
	 
	        List<VistaSoporteResultadoCobroCreditoDebito> resultado = new ArrayList<VistaSoporteResultadoCobroCreditoDebito>();
	        for (Map<String, Object> registroBD : listaResultadoQuery) {
	        	VistaSoporteResultadoCobroCreditoDebito item = new VistaSoporteResultadoCobroCreditoDebito();
	        	
	        	if (!Validaciones.isObjectNull(registroBD.get("ID_DEBITO_REFERENCIA"))) {
	        		item.setIdReferencia((String) registroBD.get("ID_DEBITO_REFERENCIA"));
	        	}
	        	if (!Validaciones.isObjectNull(registroBD.get("OPERACION_ANALISTA"))) {
	        		item.setOperacionAnalista((String) registroBD.get("OPERACION_ANALISTA"));
	        	}
	        	resultado.add(item);
	        }
	        return resultado;
		} catch (Exception e) {
			 throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Credit counterpart of obtenerDebitosPorReferencia: the same LISTAGG of operation and analyst
	 * over cobros in the editing-type states, without the validation-state restriction on the
	 * credit rows.
	 */
	@Override
	public List<VistaSoporteResultadoCobroCreditoDebito> obtenerCreditosPorReferencia(String idCreditoReferencia, String idCobro) throws PersistenciaExcepcion {
		try {
			StringBuffer consulta = new StringBuffer();
	        QueryParametrosUtil qp = new QueryParametrosUtil();
	                
	        consulta.append("select distinct scecc.id_credito_referencia as ID_CREDITO_REFERENCIA,");
	        consulta.append(" (SELECT LISTAGG(scec.id_operacion || ' / ' || scec.analista, ',') WITHIN GROUP(ORDER BY scec.id_operacion)");
	        consulta.append("  FROM SHV_COB_ED_COBRO SCEC LEFT JOIN SHV_COB_ED_CREDITO SCECC2 ON SCEC.ID_COBRO = SCECC2.ID_COBRO ");
	        consulta.append("  INNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
	        // The excluded cobro is bound before the credit reference, matching the order of the
	        // placeholders in the text.
	        if(!Validaciones.isNullOrEmpty(idCobro)) {
	        	consulta.append("\t\tWHERE scecc.ID_CREDITO_REFERENCIA = scecc2.ID_CREDITO_REFERENCIA and scec.id_cobro not in (?) and swwe.estado in ('COB_EN_EDICION', 'COB_EN_EDICION_VERIFCANDO_DEBITOS', 'COB_RECHAZADO', 'COB_PEND_REFERENTE_COBRANZA', 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES')) as OPERACION_ANALISTA");
	        	 qp.addCampoAlQuery(idCobro, Types.VARCHAR);
	        } else {
	        	consulta.append("\t\tWHERE scecc.ID_CREDITO_REFERENCIA = scecc2.ID_CREDITO_REFERENCIA and swwe.estado in ('COB_EN_EDICION', 'COB_EN_EDICION_VERIFCANDO_DEBITOS', 'COB_RECHAZADO', 'COB_PEND_REFERENTE_COBRANZA', 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES')) as OPERACION_ANALISTA");
	        }
	        consulta.append("\tfrom SHV_COB_ED_CREDITO SCECC");
	        consulta.append(" where scecc.ID_CREDITO_REFERENCIA = ? ");
	        qp.addCampoAlQuery(idCreditoReferencia, Types.VARCHAR);
	        qp.setSql(consulta.toString());
	        List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
	 
	        List<VistaSoporteResultadoCobroCreditoDebito> resultado = new ArrayList<VistaSoporteResultadoCobroCreditoDebito>();
	        for (Map<String, Object> registroBD : listaResultadoQuery) {
	        	VistaSoporteResultadoCobroCreditoDebito item = new VistaSoporteResultadoCobroCreditoDebito();
	        	
	        	if (!Validaciones.isObjectNull(registroBD.get("ID_CREDITO_REFERENCIA"))) {
	        		item.setIdReferencia((String) registroBD.get("ID_CREDITO_REFERENCIA"));
	        	}
	        	if (!Validaciones.isObjectNull(registroBD.get("OPERACION_ANALISTA"))) {
	        		item.setOperacionAnalista((String) registroBD.get("OPERACION_ANALISTA"));
	        	}
	        	resultado.add(item);
	        }
	        return resultado;
		} catch (Exception e) {
			 throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Reports whether any cobro in state COB_PENDIENTE or COB_PROCESO holds this credit reference.
	 * One returned row is enough for true.
	 */
	@Override
	public boolean obtenerMarcaCreditoEnCobrosPendienteProceso(String idCreditoReferencia) throws PersistenciaExcepcion {
		boolean salida = false;
		try {
			StringBuffer consulta = new StringBuffer();
	        QueryParametrosUtil qp = new QueryParametrosUtil();
	
	        consulta.append("SELECT SCEC.ID_OPERACION FROM SHV_COB_ED_COBRO SCEC ");
	        consulta.append("INNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
	        consulta.append("INNER JOIN SHV_COB_ED_CREDITO SCECC ON SCEC.ID_COBRO = SCECC.ID_COBRO ");
	        consulta.append("WHERE SWWE.ESTADO IN ('COB_PENDIENTE', 'COB_PROCESO') ");
	        consulta.append("AND SCECC.id_credito_referencia = ? ");
	        qp.addCampoAlQuery(idCreditoReferencia, Types.VARCHAR);
	        
	        qp.setSql(consulta.toString());
	        List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
	 
	        // A null or empty result both leave the answer false.
	        if (!Validaciones.isObjectNull(listaResultadoQuery) && listaResultadoQuery.size() > 0) {
	        	salida = true;
	        }
	        return salida;
		} catch (Exception e) {
			 throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Debit counterpart: true when any cobro in state COB_PENDIENTE or COB_PROCESO holds the debit
	 * reference.
	 */
	@Override
	public boolean obtenerMarcaDebitoEnCobrosPendienteProceso(String idDebitoReferencia) throws PersistenciaExcepcion {
		boolean salida = false;
		try {
			StringBuffer consulta = new StringBuffer();
	        QueryParametrosUtil qp = new QueryParametrosUtil();
	        
	        consulta.append("SELECT SCEC.ID_OPERACION FROM SHV_COB_ED_COBRO SCEC ");
	        consulta.append("INNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
	        consulta.append("INNER JOIN SHV_COB_ED_DEBITO SCEDD ON SCEC.ID_COBRO = SCEDD.ID_COBRO ");
	        consulta.append("WHERE SWWE.ESTADO IN ('COB_PENDIENTE', 'COB_PROCESO') ");
	        consulta.append("AND SCEDD.id_debito_referencia = ? "); 
	        qp.addCampoAlQuery(idDebitoReferencia, Types.VARCHAR);
	        
	        qp.setSql(consulta.toString());
	        List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
	 
	        if (!Validaciones.isObjectNull(listaResultadoQuery) && listaResultadoQuery.size() > 0) {
	        	salida = true;
	        }
	        return salida;
		} catch (Exception e) {
			 throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * SQL consulta descobro
	 * */
	private QueryParametrosUtil obtenerSQLConsultaDescobros(VistaSoporteDescobroFiltro filtro) {
		// Builds the descobro search. Besides the descobro columns it derives, per row:
		// FECHA_MODIFICACION, the creation date of the latest mark of the current workflow state,
		// or the state's own modification date when it has no mark; subEstado, the id of that
		// latest mark; CLIENTE and ID_ANALISTA_TEAM_COMERCIAL, hyphen-joined lists over the
		// cobro's clients; TIPO_COBRO; and the hyphen-joined external operation codes.
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		
		// TIPO_COBRO is decided in SQL. When the cobro's difference treatment is
		// APLICACION_MANUAL, it is APLICACION_MANUAL if the cobro has no debit rows and MIXTO
		// otherwise. Any other treatment, or none, gives the constant written in the ELSE. Enum
		// names are embedded as literals, and each client entry is cut to 30 characters by SUBSTR.
		StringBuilder query = new StringBuilder("select ")
			.append(" descobro.* , ")
			.append("swwe.ID_WORKFLOW_ESTADO, swwe.ID_WORKFLOW, swwe.ESTADO, swwe.USUARIO_MODIFICACION, ")
			.append("NVL(")
			.append("(")
			.append("SELECT SWWM1.FECHA_CREACION ")
			.append("FROM SHV_WF_WORKFLOW_MARCA SWWM1 ")
			.append("WHERE SWWM1.ID_WORKFLOW_MARCA = ")
			.append("(SELECT MAX (SWWM.ID_WORKFLOW_MARCA) ")
			.append("FROM SHV_WF_WORKFLOW_MARCA SWWM ")
			.append("WHERE SWWM.ID_WORKFLOW_ESTADO = SWWE.ID_WORKFLOW_ESTADO")
			.append(")")
			.append("),")
			.append("SWWE.FECHA_MODIFICACION ")
			.append(")")
			.append(" AS FECHA_MODIFICACION")
			.append(", spmd.* , scc.ID_COBRO , scc.ID_OPERACION AS ID_OPERACION_COBRO, ")
			.append("(SELECT SWWM1.ID_MARCA FROM SHV_WF_WORKFLOW_MARCA SWWM1 WHERE swwm1.ID_WORKFLOW_MARCA = (SELECT MAX (SWWM.ID_WORKFLOW_MARCA) FROM SHV_WF_WORKFLOW_MARCA SWWM WHERE SWWM.id_workflow_estado = SWWE.id_workflow_estado)) AS subEstado, ")
			.append(" (SELECT LISTAGG(SUBSTR(CEC.ID_CLIENTE_LEGADO || ' ' || CEC.RAZON_SOCIAL,0,30), '-') WITHIN GROUP(ORDER BY CEC.ID_CLIENTE_LEGADO) FROM SHV_COB_ED_CLIENTE CEC WHERE CEC.ID_COBRO = descobro.ID_COBRO) AS CLIENTE, ")
			.append(" (SELECT LISTAGG(team.USER_ANALISTA_COBRANZA_DATOS, '-') WITHIN GROUP(ORDER BY team.USER_ANALISTA_COBRANZA_DATOS) FROM SHV_COB_ED_CLIENTE CEC2 JOIN SHV_PARAM_TEAM_COMERCIAL TEAM ON (TEAM.NRO_DE_CLIENTE = CEC2.ID_CLIENTE_LEGADO) WHERE CEC2.ID_COBRO = descobro.ID_COBRO) AS ID_ANALISTA_TEAM_COMERCIAL ")
			.append(", ")
			.append(" CASE scerd.TIPO_TRATAMIENTO_DIFERENCIA when '").append(TipoTratamientoDiferenciaEnum.APLICACION_MANUAL.name()).append("' THEN ")
			.append("CASE (SELECT COUNT(*) FROM SHV_COB_ED_DEBITO WHERE ID_COBRO = scc.ID_COBRO) WHEN 0 THEN '").append(TipoCobroEnum.APLICACION_MANUAL.name()).append("' ELSE '").append(TipoCobroEnum.MIXTO.name()).append("' END ")
			.append("ELSE '").append(TipoCobroEnum.SHIVA.name()).append("' END AS TIPO_COBRO, ")
			.append("(SELECT LISTAGG(scecoe.CODIGO_OPERACION_EXTERNA, '-') WITHIN GROUP(ORDER BY scecoe.CODIGO_OPERACION_EXTERNA) ")
			.append("FROM  shv_cob_descobro_cod_oper_ext scecoe ")
			.append("WHERE scecoe.ID_DESCOBRO = descobro.ID_DESCOBRO ")
			.append(")                     AS CODIGO_OPERACION_EXTERNA ")
			.append(" from SHV_COB_DESCOBRO descobro")
			.append(" INNER JOIN SHV_WF_WORKFLOW_ESTADO swwe")
			.append(" ON descobro.ID_WORKFLOW = swwe.ID_WORKFLOW")
			.append(" INNER JOIN SHV_COB_COBRO scc")
			.append(" ON descobro.ID_COBRO = scc.ID_COBRO")
			.append(" LEFT JOIN SHV_PARAM_MOTIVO_DESCOBRO spmd")
			.append(" ON descobro.ID_MOTIVO_DESCOBRO = spmd.ID_MOTIVO_DESCOBRO")
			.append(" LEFT JOIN shv_cob_ed_tratamiento_dif scerd ")
			.append(" ON scc.ID_COBRO = scerd.ID_COBRO ")
			.append(" where descobro.ID_EMPRESA = ? ");
		// The company id is mandatory and is always the first bound value.
		parametros.addCampoAlQuery(filtro.getIdEmpresa(), Types.VARCHAR);
		
		// filtro por cod op externo
		if (!Validaciones.isNullOrEmpty(filtro.getCodigoOperacionExterna())) {
			query.append(" and (descobro.id_descobro) In (Select ID_DESCOBRO FROM shv_cob_DESCOBRO_cod_oper_ext where CODIGO_OPERACION_EXTERNA = ?) ");
			parametros.addCampoAlQuery(filtro.getCodigoOperacionExterna(), Types.VARCHAR);
		}
				
		// filtro por segmento
		if (!Validaciones.isNullOrEmpty(filtro.getIdSegmento())) {
			query.append(" and descobro.ID_SEGMENTO = ? ");
			parametros.addCampoAlQuery(filtro.getIdSegmento(), Types.VARCHAR);
		}
		
		// filtro por motivo
		if (!Validaciones.isNullOrEmpty(filtro.getIdMotivo())) {
			query.append(" and descobro.ID_MOTIVO_DESCOBRO = ? ");
			parametros.addCampoAlQuery(filtro.getIdMotivo(), Types.VARCHAR);
		}
		
		// filtro por cod op cobro
		if (!Validaciones.isNullOrEmpty(filtro.getIdOpCobro())) {
			// The cobro operation id is bound NUMERIC against scc.ID_OPERACION, the cobro joined
			// to the descobro.
			query.append(" and scc.ID_OPERACION = ?");
			parametros.addCampoAlQuery(filtro.getIdOpCobro(), Types.NUMERIC);
		}
		
		// filtro por cod op reversion
		if (!Validaciones.isNullOrEmpty(filtro.getIdOperacionReversion())) {
			// The parentheses keep the optional or inside this one filter, and the reversion id is
			// bound once for each placeholder it fills.
			query.append(" and (descobro.ID_OPERACION = ? ");
			parametros.addCampoAlQuery(filtro.getIdOperacionReversion(), Types.NUMERIC);
			//filtro extra para buscar tambien por operación padre, para buscar las reversiones.
			if(Validaciones.isNullOrEmpty(filtro.getIdTarea())){
				query.append(" or descobro.ID_DESCOBRO_PADRE = ? ");
				parametros.addCampoAlQuery(filtro.getIdOperacionReversion(), Types.NUMERIC);
			}
			query.append(")");
		}
		
		// filtro por estados 
		if (!Validaciones.isObjectNull(filtro.getListaIdEstados())) {
			Iterator<Estado> iterador = filtro.getListaIdEstados().iterator();
			query.append(" and (swwe.ESTADO = ? ");	
			parametros.addCampoAlQuery(iterador.next(), Types.VARCHAR);
			while(iterador.hasNext()){
				query.append(" or swwe.ESTADO = ? ");	
				parametros.addCampoAlQuery(iterador.next(), Types.VARCHAR);
			}
			query.append(") ");
		}
		
		// filtro por fecha desde
		if (!Validaciones.isNullOrEmpty(filtro.getFechaDesde())) {
			query.append(" and descobro.FECHA_ALTA>=to_timestamp( ? , ? ) ");
			parametros.addCampoAlQuery(filtro.getFechaDesde() + " 00:00:00", Types.VARCHAR); // dia inicial.
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR); 
		}
		
		// filtro por fecha hasta
		if (!Validaciones.isNullOrEmpty(filtro.getFechaHasta())) {
			query.append(" and descobro.FECHA_ALTA<=to_timestamp( ? , ? ) ");
			parametros.addCampoAlQuery(filtro.getFechaHasta() + " 23:59:59", Types.VARCHAR); // dia final.
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
		}
		
		// filtro por id_analista
		if (!Validaciones.isNullOrEmpty(filtro.getIdAnalista())) {
			// An analyst matches owner or co-owner, upper-cased and bound twice.
			query.append(" and (UPPER(descobro.ID_ANALISTA) = ? or UPPER(descobro.ID_COPROPIETARIO) = ? ) ");
			parametros.addCampoAlQuery(filtro.getIdAnalista().toUpperCase(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getIdAnalista().toUpperCase(), Types.VARCHAR);
		}
		
		// filtro por ti_tratamiento_diferencia
		if (!Validaciones.isNullOrEmpty(filtro.getIdTratamientoDiferencia())) {
			// Difference-treatment filter as a subquery. The treatment type comes from the enum
			// matched by the payment type id. The procedure number, billing agreement and
			// destination system narrow it further inside the same subquery, before its closing
			// parenthesis.
			query.append(" and descobro.id_cobro in (");
				query.append("select scetd.id_cobro ");
				query.append("FROM SHV_COB_ED_TRATAMIENTO_DIF scetd ");
				query.append("WHERE scetd.TIPO_TRATAMIENTO_DIFERENCIA = ? ");
				parametros.addCampoAlQuery(TipoTratamientoDiferenciaEnum.getEnumByIdtipoMedioPagoAsociado(filtro.getIdTratamientoDiferencia()).name(), Types.VARCHAR);

				// filtro por Nro Tramite
				if (!Validaciones.isNullOrEmpty(filtro.getRefNroTramite())) {
					query.append(" and scetd.NUMERO_TRAMITE_REINTEGRO = ? ");
					parametros.addCampoAlQuery(filtro.getRefNroTramite(), Types.NUMERIC);
				}
				
				// filtro por Nro acuerdo Facturacion
				if (!Validaciones.isNullOrEmpty(filtro.getRefNroAcuerdoFact())) {
					query.append(" and scetd.ACUERDO_FACTURACION = ? ");
					parametros.addCampoAlQuery(filtro.getRefNroAcuerdoFact(), Types.NUMERIC);
				}
				
				// filtro por sistema destino
				if (!Validaciones.isNullOrEmpty(filtro.getIdSistemaDestino())) {
					query.append(" and scetd.SISTEMA_DESTINO = ? ");
					parametros.addCampoAlQuery(SistemaEnum.getEnumByDescripcionCorta(filtro.getIdSistemaDestino()).name(), Types.VARCHAR);
				}

			query.append(")");
		}
		
		// Opens a subquery over the cobros view with alias cobro and leaves it open, so the shared
		// cobro helpers append their conditions inside it. The parenthesis is closed once they are
		// done. Passing this filter to those helpers compiles only because
		// VistaSoporteDescobroFiltro is a subtype of VistaSoporteCobroOnlineFiltro.
		query.append(" and descobro.id_cobro in (");
		query.append("select cobro.id_cobro ");
		query.append("from SHV_SOP_COBROS_BUSQUEDA cobro ");
		query.append(" where cobro.estado <> ? ");
		// Unavailable cobros are excluded inside the subquery, so their descobros never appear.
		parametros.addCampoAlQuery(Estado.COB_NO_DISPONIBLE, Types.VARCHAR);
		
		String sqlQuery = "";
		// filtro por cod clientes legado.
		sqlQuery = filtroConsultaCobrosClientesLegado(query.toString(), parametros, filtro);
		
		// filtro por nro de documento y nroRefMic.
		sqlQuery = filtroConsultaCobrosNroDocumentoYNroRefMic(sqlQuery, parametros, filtro);
		
		// filtro por tipo de medio de pago.
		if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago())) {
			// Payment-type filtering is applied only when a type was chosen.
			sqlQuery = this.filtroConsultaCobrosTipoMedioPago(sqlQuery, parametros, filtro);
		}
		
		// Closes the cobro subquery opened above. It has to come after every helper, or their
		// conditions would land outside it.
		sqlQuery = sqlQuery + ")";

		parametros.setSql(sqlQuery);
		return parametros;
	}


	// *****************************************************************************************************
	// *****************************************************************************************************
	// ****************************** RESULTADOS DE BUSQUEDA DE DESCOBROS **********************************
	// *****************************************************************************************************
	// *****************************************************************************************************	
	/**
	 * Realiza las consultas a las Operaciones de Descobros y retorna los
	 * resultados para mostrarlo en la grilla de resultados
	 * 
	 * @param descobroFiltro
	 * @return
	 * @throws PersistenciaExcepcion
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaDescobro> listarDescobros(VistaSoporteDescobroFiltro descobroFiltro)
			throws PersistenciaExcepcion {
		// Runs the descobro search and maps each row. Ids come as BigDecimal and are narrowed to
		// long, and TIPO_COBRO is shown as its enum description. ID_OPERACION here is the
		// descobro's own operation, while the cobro's operation comes from the ID_OPERACION_COBRO
		// alias.
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaDescobros(descobroFiltro);

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaDescobro> resultado = new ArrayList<VistaSoporteResultadoBusquedaDescobro>();
			VistaSoporteResultadoBusquedaDescobro reg;
			for (Map<String, Object> archivo : listaResultadoQuery) {
				
				reg = new VistaSoporteResultadoBusquedaDescobro();

				if (!Validaciones.isObjectNull(archivo.get("ID_EMPRESA")))
					reg.setIdEmpresa(archivo.get("ID_EMPRESA").toString());

				if (!Validaciones.isObjectNull(archivo.get("ID_SEGMENTO")))
					reg.setIdSegmento(archivo.get("ID_SEGMENTO").toString());
				
				if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION_COBRO")))
					reg.setIdOperacionCobro(((BigDecimal)archivo.get("ID_OPERACION_COBRO")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("ID_MOTIVO_DESCOBRO")))
					reg.setIdMotivo(((BigDecimal)archivo.get("ID_MOTIVO_DESCOBRO")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("DESCRIPCION")))
					reg.setDescripcionMotivo(archivo.get("DESCRIPCION").toString());

				if (!Validaciones.isObjectNull(archivo.get("ID_DESCOBRO")))
					reg.setIdReversion(((BigDecimal)archivo.get("ID_DESCOBRO")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("ID_COBRO")))
					reg.setIdCobro(((BigDecimal)archivo.get("ID_COBRO")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("ID_DESCOBRO_PADRE")))
					reg.setIdReversionPadre(((BigDecimal)archivo.get("ID_DESCOBRO_PADRE")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("ID_OPERACION")))
					reg.setIdOperacionReversion(((BigDecimal)archivo.get("ID_OPERACION")).longValue());

				if (!Validaciones.isObjectNull(archivo.get("FECHA_MODIFICACION")))
					reg.setFechaUltimoEstado(archivo.get("FECHA_MODIFICACION").toString());

				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA")))
					reg.setAnalista(archivo.get("ID_ANALISTA").toString());

				if (!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO")))
					reg.setCopropietario(archivo.get("ID_COPROPIETARIO").toString());

				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TEAM_COMERCIAL")))
					reg.setAnalistaTeamComercial(archivo.get("ID_ANALISTA_TEAM_COMERCIAL").toString());

				if (!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL")))
					reg.setImporteTotal((BigDecimal) archivo.get("IMPORTE_TOTAL"));

				if (!Validaciones.isObjectNull(archivo.get("FECHA_ALTA")))
					reg.setFechaAlta(archivo.get("FECHA_ALTA").toString());

				if (!Validaciones.isObjectNull(archivo.get("FECHA_DERIVACION")))
					reg.setFechaDerivacion(archivo.get("FECHA_DERIVACION").toString());

				if (!Validaciones.isObjectNull(archivo.get("FECHA_REVERSION")))
					reg.setFechaReversion(archivo.get("FECHA_REVERSION").toString());

				if (!Validaciones.isObjectNull(archivo.get("ESTADO")))
					reg.setEstado(archivo.get("ESTADO").toString());

				if (!Validaciones.isObjectNull(archivo.get("subEstado")))
					reg.setSubEstado(archivo.get("subEstado").toString());

				if (!Validaciones.isObjectNull(archivo.get("DESCRIPCION")))
					reg.setDescripcionMotivo(archivo.get("DESCRIPCION").toString());

				if (!Validaciones.isObjectNull(archivo.get("CLIENTE")))
					reg.setCliente(archivo.get("CLIENTE").toString());

				if (!Validaciones.isObjectNull(archivo.get("MONEDA_OPERACION")))
					reg.setMonedaImporte(archivo.get("MONEDA_OPERACION").toString());

				if (!Validaciones.isObjectNull(archivo.get("CODIGO_OPERACION_EXTERNA")))
					reg.setCodigoOperacionExterna(archivo.get("CODIGO_OPERACION_EXTERNA").toString());
				
				if (!Validaciones.isObjectNull(archivo.get("TIPO_COBRO")))
					reg.setTipoCobro(TipoCobroEnum.getEnumByName(archivo.get("TIPO_COBRO").toString()).getDescripcion());

				resultado.add(reg);
			}
			return resultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Aplica Filtro por Tipo de Medio de Pago, Efectivo, Notas de Credito y Retenciones
	 * @param query
	 * @param parametros
	 * @param filtro
	 * @return
	 */
	private String filtroConsultaCobrosTipoMedioPago(String query, QueryParametrosUtil parametros, VistaSoporteCobroOnlineFiltro filtro) {
		// Adds the payment-type condition for cobro searches. The filter value is first mapped
		// through TipoCreditoEnum.getEnumByValor to a payment type id. Cash, cheque, deferred
		// cheque, transfer and interdeposit search the credit table by that id. Credit notes and
		// payments on account take the final branch. Every other case goes through the middle
		// branch, whose cases compare the filter's raw value and, where required, skip an empty
		// type.
		String idTipoMedioPago = "";
		if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago())) {
			TipoCreditoEnum enumByValor = TipoCreditoEnum.getEnumByValor(filtro.getIdTipoMedioPago());
			idTipoMedioPago = enumByValor.getIdTipoMedioPago();
		}
		if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago())
				&&( TipoCreditoEnum.CHEQUE.getIdTipoMedioPago().equals(idTipoMedioPago)
				|| TipoCreditoEnum.CHEQUEDIF.getIdTipoMedioPago().equals(idTipoMedioPago) ||
					TipoCreditoEnum.EFECTIVO.getIdTipoMedioPago().equals(idTipoMedioPago) ||
					TipoCreditoEnum.TRANSFERENCIA.getIdTipoMedioPago().equals(idTipoMedioPago) ||
					TipoCreditoEnum.INTERDEPOSITO.getIdTipoMedioPago().equals(idTipoMedioPago))) {
			
			// Without a reference, any credit of the type qualifies. With one, the credit's
			// REFERENCIA_VALOR must equal it, which is how a cheque or transfer number is
			// searched.
			if (Validaciones.isNullOrEmpty(filtro.getRefMP())) {
				query = query + 
						" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO = ? ) ";
				parametros.addCampoAlQuery(idTipoMedioPago, Types.VARCHAR);

			} else {
				//Si usuario ingreso nro de cheque o transferencia se incluye el filtro
				query = query + 
						" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO = ? and REFERENCIA_VALOR = ? ) ";
				parametros.addCampoAlQuery(idTipoMedioPago, Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);
			}
			
		} else if((!TipoCreditoEnum.NOTACREDITO.getIdTipoMedioPago().equals(idTipoMedioPago)) &&
				!TipoCreditoEnum.PAGOACUENTA.getIdTipoMedioPago().equals(idTipoMedioPago)) {
			
			// Retentions search all eight retention payment type ids listed below, bound in the
			// same order as the eight placeholders. A reference, when given, is the ninth value.
			if (TipoCreditoEnum.RETENCION.getValor().equals(filtro.getIdTipoMedioPago())) {
					if (Validaciones.isNullOrEmpty(filtro.getRefMP())) {
						query = query + 
								" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO in (?, ?, ?, ?, ?, ?, ?, ? )) ";
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_MUNICIPAL_SEGURIDAD_E_HIGIENGE.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_AL_SELLO.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_SEGURIDAD_SOCIAL.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_GANANCIA.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IVA.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IIBB.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IVA_RG3349.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_TASAS_MUNICIPALES.getIdTipoMedioPago(), Types.VARCHAR);
					} else {
						query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO "
							+ "in (?, ?, ?, ?, ?, ?, ?, ? ) and REFERENCIA_VALOR = ? ) ";
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_MUNICIPAL_SEGURIDAD_E_HIGIENGE.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_AL_SELLO.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_SEGURIDAD_SOCIAL.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_GANANCIA.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IVA.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IIBB.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.RETENCION_IVA_RG3349.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(TipoRetencionEnum.IMPUESTO_TASAS_MUNICIPALES.getIdTipoMedioPago(), Types.VARCHAR);
						parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);
					}

			} else if (TipoCreditoEnum.REMANENTE.getValor().equals(filtro.getIdTipoMedioPago())) {
									
					// Remanentes search both remanente payment type ids. With a reference, the
					// credit must also match the client, account and remanente code taken from it.
					if (Validaciones.isNullOrEmpty(filtro.getRefMP())) {
						query = query + 
								" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO in (?, ?))";
						parametros.addCampoAlQuery(TipoRemanenteEnum.idMedioPago_Remanente_Actualizable(), Types.NUMERIC);
						parametros.addCampoAlQuery(TipoRemanenteEnum.idMedioPago_Remanente_NO_Actualizable(), Types.NUMERIC);
					} else {
					query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO "
							+ "in (?, ?) and ID_CLIENTE_LEGADO = ? and CUENTA = ? and CODIGO_TIPO_REMANENTE = ? )";
					parametros.addCampoAlQuery(TipoRemanenteEnum.idMedioPago_Remanente_Actualizable(), Types.NUMERIC);
					parametros.addCampoAlQuery(TipoRemanenteEnum.idMedioPago_Remanente_NO_Actualizable(), Types.NUMERIC);
					// A numeric reference is split from the right: the last digit is the remanente
					// code, the three before it are the account, and the rest is the client.
					// Example: 123456789 gives client 12345, account 678 and code 9. Leading zeros
					// disappear in the Long round trip, and a number of fewer than four digits
					// makes substring throw.
					if (Validaciones.isNumeric(filtro.getRefMP())) {
						//se ase el split de la referencia para mostrar los remanentes que cumplen
						Long nroRefMic = Long.valueOf(filtro.getRefMP());
						String nroRefMicString = nroRefMic.toString();
						String cliente = nroRefMicString.substring(0, nroRefMicString.length() - 4);
						String cuenta = nroRefMicString.substring(nroRefMicString.length() - 4, nroRefMicString.length() - 1);
						String codigoTipoRemanente = nroRefMicString.substring(nroRefMicString.length() - 1);
						parametros.addCampoAlQuery(cliente, Types.NUMERIC);
						parametros.addCampoAlQuery(cuenta, Types.NUMERIC);
						parametros.addCampoAlQuery(codigoTipoRemanente, Types.NUMERIC);
					} else {						
						// A reference that is not a number binds three nulls, so the placeholder
						// count still matches. Comparisons with null are never true in SQL, so no
						// cobro is found.
						parametros.addCampoAlQuery(null, Types.NUMERIC);
						parametros.addCampoAlQuery(null, Types.NUMERIC);
						parametros.addCampoAlQuery(null, Types.NUMERIC);
					  }
					}
				
			} else if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago()) && 
					(TipoCreditoEnum.DESISTIMIENTO.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())
				|| TipoCreditoEnum.IIBB.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())
					|| TipoCreditoEnum.CESION_CREDITOS.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())
					|| TipoCreditoEnum.OTRAS_COMPENSACIONES.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago()) 
					|| TipoCreditoEnum.INTERCOMPANY.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())
					|| TipoCreditoEnum.PLANPAGO.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago()))) {
				
				// These other payment types live in SHV_COB_ED_OTROS_MEDIO_PAGO. The case test
				// compares the raw filter value with getIdTipoMedioPago, while the bound id is
				// resolved again through getEnumByValor.
				if (Validaciones.isNullOrEmpty(filtro.getRefMP())) {
					query = query + 
							" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_OTROS_MEDIO_PAGO where ID_TIPO_MEDIO_PAGO = ? ) ";
					TipoCreditoEnum enumByValor = TipoCreditoEnum.getEnumByValor(filtro.getIdTipoMedioPago());
					parametros.addCampoAlQuery(enumByValor.getIdTipoMedioPago(), Types.VARCHAR);
				} else if (TipoCreditoEnum.PLANPAGO.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago()) && !Validaciones.isNullOrEmpty(filtro.getRefMP())) {
					// A payment plan with a reference searches by client: the numeric reference is
					// the legacy client id and is bound before the type id to follow the
					// placeholders. A reference that is not a number binds null, so nothing
					// matches.
					query = query + " and cobro.ID_COBRO in (select cl.id_cobro from shv_cob_ed_medio_pago_cliente cl, SHV_COB_ED_OTROS_MEDIO_PAGO mp where cl.ID_CLIENTE_LEGADO = ? and mp.id_tipo_medio_pago = ? and mp.id_cobro=cl.id_cobro and mp.id_medio_pago = cl.id_medio_pago ) ";
					TipoCreditoEnum enumByValor = TipoCreditoEnum.getEnumByValor(filtro.getIdTipoMedioPago());					
					if (Validaciones.isNumeric(filtro.getRefMP())) {
						Long nroRefMic = Long.valueOf(filtro.getRefMP());
						parametros.addCampoAlQuery(nroRefMic, Types.NUMERIC);
					} else {
						parametros.addCampoAlQuery(null, Types.NUMERIC);
					}
					parametros.addCampoAlQuery(enumByValor.getIdTipoMedioPago(), Types.VARCHAR);					
				} else if(!Validaciones.isNullOrEmpty(filtro.getRefMP())) {									
					// Other types with a reference compare it with the record's NRO_ACTA, bound as
					// text.
					query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_OTROS_MEDIO_PAGO where ID_TIPO_MEDIO_PAGO = ? and NRO_ACTA = ? ) ";
					TipoCreditoEnum enumByValor = TipoCreditoEnum.getEnumByValor(filtro.getIdTipoMedioPago());
					parametros.addCampoAlQuery(enumByValor.getIdTipoMedioPago(), Types.VARCHAR);
					parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);
				}
			} else if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago()) && 
					TipoCreditoEnum.PROVEEDORES.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())) {

				// The subquery is left open so the optional NRO_ACTA condition can go inside it,
				// and it is closed right after. In this case the raw filter value is bound as the
				// type id.
				query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_OTROS_MEDIO_PAGO where ID_TIPO_MEDIO_PAGO = ? ";
				parametros.addCampoAlQuery(filtro.getIdTipoMedioPago(), Types.VARCHAR);
				if (!Validaciones.isNullOrEmpty(filtro.getRefMP())) {										
					query = query + " and NRO_ACTA = ? ";
					parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);					
				} 
				query = query + ")";
				// An optional document number further requires the cobro to appear in
				// SHV_COB_MED_PAG_DOC_CAP with that ID_DOCUMENTO.
				if (!Validaciones.isNullOrEmpty(filtro.getNroSAP())) {
					query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_MED_PAG_DOC_CAP where ID_DOCUMENTO = ? )";
					parametros.addCampoAlQuery(filtro.getNroSAP(), Types.VARCHAR);
				}
				
			} else if (!Validaciones.isNullOrEmpty(filtro.getIdTipoMedioPago()) && 
					TipoCreditoEnum.LIQUIDOPRODUCTO.getIdTipoMedioPago().equals(filtro.getIdTipoMedioPago())) {
				
				// Same shape as the case above, with an optional subtype condition inside the
				// subquery before the NRO_ACTA one.
				query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_OTROS_MEDIO_PAGO where ID_TIPO_MEDIO_PAGO = ? ";
				parametros.addCampoAlQuery(filtro.getIdTipoMedioPago(), Types.VARCHAR);
				if (!Validaciones.isNullOrEmpty(filtro.getIdSubtipoCompensacion())) {
					query = query + " and ID_SUBTIPO_OTROS_MEDIO_PAGO = ? ";
					parametros.addCampoAlQuery(filtro.getIdSubtipoCompensacion(), Types.VARCHAR);									
				}
				if (!Validaciones.isNullOrEmpty(filtro.getRefMP())) {										
					query = query + " and NRO_ACTA = ? ";
					parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);					
				} 
				query = query + ")";

				//con DOCUMENTO SAP
				if (!Validaciones.isNullOrEmpty(filtro.getNroSAP())) {
					query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_MED_PAG_DOC_CAP where ID_DOCUMENTO = ? )";
					parametros.addCampoAlQuery(filtro.getNroSAP(), Types.VARCHAR);
				}
			}

		} else {
			// Credit notes and payments on account: without a reference, any credit of that type
			// qualifies.
			if (Validaciones.isNullOrEmpty(filtro.getRefMP())) {
				query = query + 
						" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO = ? ) ";
				parametros.addCampoAlQuery(idTipoMedioPago, Types.VARCHAR);
			} else if ((TipoCreditoEnum.PAGOACUENTA.getIdTipoMedioPago().equals(idTipoMedioPago)
					|| TipoCreditoEnum.NOTACREDITO.getIdTipoMedioPago().equals(idTipoMedioPago))
					&& !Validaciones.isNullOrEmpty(filtro.getRefMP())) {
				// With a reference, the credit matches when its reference number equals it, when
				// its class-branch-number equals it, or when its branch-number equals it for
				// classes other than A, B and X. Example: 0001-00000123 can match the
				// branch-number form of a class C credit, and A-0001-00000123 the full form of a
				// class A credit. The numeric value is bound as null when the reference is not a
				// number, so then only the text forms can match.
				query = query + 
						" and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CREDITO where ID_TIPO_MEDIO_PAGO = ? and (NRO_REFERENCIA_MIC = ?  or CLASE_COMPROBANTE || '-'|| SUCURSAL_COMPROBANTE || '-' || NUMERO_COMPROBANTE = ?  or (SUCURSAL_COMPROBANTE || '-' || NUMERO_COMPROBANTE = ? and (CLASE_COMPROBANTE <> 'A' and CLASE_COMPROBANTE <> 'B' and CLASE_COMPROBANTE <> 'X' ))) )";
				parametros.addCampoAlQuery(idTipoMedioPago, Types.VARCHAR);
				if (Validaciones.isNumeric(filtro.getRefMP())) {
					Long nroRefMic = Long.valueOf(filtro.getRefMP());
					parametros.addCampoAlQuery(nroRefMic, Types.NUMERIC);
				} else {
					parametros.addCampoAlQuery(null, Types.NUMERIC);
				}
				parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);
				parametros.addCampoAlQuery(filtro.getRefMP(), Types.VARCHAR);
			}
		}

		return query;
	}

	/**
	 * Adds the difference-treatment condition. For DEBITO_PROX_FAC, the subquery walks cobro,
	 * transaction and payment rows and left joins the two per-system debit tables. For any other
	 * treatment it reads SHV_COB_ED_TRATAMIENTO_DIF directly.
	 */
	private String filtroConsultaCobrosTratamientoDiferencia(String query, QueryParametrosUtil parametros,
			VistaSoporteCobroOnlineFiltro filtro) {
		if (!Validaciones.isNullOrEmpty(filtro.getTipoTratamientoDiferencia())) {

			if (TipoTratamientoDiferenciaEnum.DEBITO_PROX_FAC.name().equalsIgnoreCase(filtro.getTipoTratamientoDiferencia())) {
				query = query + " and cobro.ID_COBRO in (select c.ID_COBRO from SHV_COB_ED_COBRO c"
						+ " INNER JOIN SHV_COB_TRANSACCION t ON c.ID_OPERACION = t.ID_OPERACION"
						+ " INNER JOIN SHV_COB_MED_PAGO mp ON t.ID_TRANSACCION = mp.ID_TRANSACCION"
						+ " LEFT JOIN SHV_COB_MED_PAG_DEB_PROX_CLP mpc ON "
						+ "mp.ID_MEDIO_PAGO = mpc.ID_MEDIO_PAGO"
						+ " LEFT JOIN SHV_COB_MED_PAG_DEB_PROX_MIC mpm ON "
						+ "mp.ID_MEDIO_PAGO = mpm.ID_MEDIO_PAGO ";

				// The destination system chooses the payment type id written into the SQL and
				// which joined table holds the agreement number. Without a destination, both type
				// ids are accepted and the agreement may sit in either table, so it is bound
				// twice. A destination that matches neither system adds no where clause, so the
				// subquery then lists every cobro with a payment row.
				if (!Validaciones.isNullOrEmpty(filtro.getSistemaDestino())) {
					if (SistemaEnum.CALIPSO.getDescripcionCorta().equalsIgnoreCase(filtro.getSistemaDestino())) {
						query = query + "where mp.ID_TIPO_MEDIO_PAGO = 28 ";

						if (!Validaciones.isNullOrEmpty(filtro.getNroAcuerdoFact())) {
							query = query + "and mpc.ACUERDO_TRASLADO_CARGO = ? ";
							parametros.addCampoAlQuery(filtro.getNroAcuerdoFact(), Types.NUMERIC);
						}

					} else if (SistemaEnum.MIC.getDescripcionCorta().equalsIgnoreCase(filtro.getSistemaDestino())) {
						query = query + "where mp.ID_TIPO_MEDIO_PAGO = 29 ";
						if (!Validaciones.isNullOrEmpty(filtro.getNroAcuerdoFact())) {
							query = query + "and mpm.ACUERDO_TRASLADO_CARGO = ? ";
							parametros.addCampoAlQuery(filtro.getNroAcuerdoFact(), Types.NUMERIC);
						}
					}
				} else {
					query = query + "where mp.ID_TIPO_MEDIO_PAGO in (28,29) ";

					if (!Validaciones.isNullOrEmpty(filtro.getNroAcuerdoFact())) {
						query = query + "and (mpc.ACUERDO_TRASLADO_CARGO = ?"
								+ " or mpm.ACUERDO_TRASLADO_CARGO = ?)";
						parametros.addCampoAlQuery(filtro.getNroAcuerdoFact(), Types.NUMERIC);
						parametros.addCampoAlQuery(filtro.getNroAcuerdoFact(), Types.NUMERIC);
					}
				}

				query = query + ") ";
			} else {
				// The treatment name is bound as given. Destination system, billing agreement and
				// procedure number narrow the same subquery when present, and the parenthesis
				// closes after them.
				query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_TRATAMIENTO_DIF where"
						+ " TIPO_TRATAMIENTO_DIFERENCIA = ? ";
				parametros.addCampoAlQuery(filtro.getTipoTratamientoDiferencia(), Types.VARCHAR);

				if (!Validaciones.isNullOrEmpty(filtro.getSistemaDestino())) {
					query = query + " and SISTEMA_DESTINO = ? ";
					parametros.addCampoAlQuery(SistemaEnum.getEnumByDescripcionCorta(filtro.getSistemaDestino()),
							Types.VARCHAR);
				}

				if (!Validaciones.isNullOrEmpty(filtro.getNroAcuerdoFact())) {
					query = query + " and ACUERDO_FACTURACION = ? ";
					parametros.addCampoAlQuery(filtro.getNroAcuerdoFact(), Types.NUMERIC);
				}

				if (!Validaciones.isNullOrEmpty(filtro.getNroTramite())) {
					query = query + " and NUMERO_TRAMITE_REINTEGRO = ? ";
					parametros.addCampoAlQuery(filtro.getNroTramite(), Types.NUMERIC);
				}

				query = query + ")";
			}
		}
		return query;
	}

	/**
	 * Adds document filters. A document number matches a trimmed DUC reference; the branch-number
	 * of a debit with no class or a class other than A, B and E; or the full class-branch-number.
	 * In the other-debits table it can match class-branch-number, class and branch joined without
	 * a dash, or branch-number. The same text is therefore bound six times. Example: A-0001-123
	 * matches a debit of class A, branch 0001, number 123 through the full form.
	 */
	private String filtroConsultaCobrosNroDocumentoYNroRefMic(String query, QueryParametrosUtil parametros,
			VistaSoporteCobroOnlineFiltro filtro) {
		if (!Validaciones.isNullOrEmpty(filtro.getNroDocumento())) {
			query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_DEBITO "
					+ "where (trim(numero_referencia_duc) = ?) or  "
					+ "(SUCURSAL_COMPROBANTE || '-' || NUMERO_COMPROBANTE = ?  and (CLASE_COMPROBANTE is null "
					+ "or (CLASE_COMPROBANTE <> 'A' and CLASE_COMPROBANTE <> 'B' "
					+ "and CLASE_COMPROBANTE <> 'E')))  or CLASE_COMPROBANTE || '-'|| SUCURSAL_COMPROBANTE || '-' "
					+ "|| NUMERO_COMPROBANTE = ?  UNION  select ID_COBRO from SHV_COB_ED_OTROS_DEBITO odeb  WHERE"
					+ " odeb.clase_comprobante || '-' || odeb.sucursal_comprobante || '-' "
					+ "|| odeb.numero_comprobante = ?  or odeb.clase_comprobante "
					+ "|| odeb.sucursal_comprobante || '-' || odeb.numero_comprobante = ?  "
					+ "or odeb.sucursal_comprobante || '-'|| odeb.numero_comprobante= ?  "
					+ ")";
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getNroDocumento(), Types.VARCHAR);
		}

		// A reference number matches the debit's NUMERO_REFERENCIA_MIC or the other debit's
		// REFERENCIA, bound NUMERIC once for each side of the UNION.
		if (!Validaciones.isNullOrEmpty(filtro.getNroRef())) {
			query = query
					+ " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_DEBITO where NUMERO_REFERENCIA_MIC = ?  "
					+ "UNION SELECT odeb.id_cobro FROM SHV_COB_ED_OTROS_DEBITO odeb WHERE "
					+ "odeb.REFERENCIA = ? " + ") ";
			parametros.addCampoAlQuery(filtro.getNroRef(), Types.NUMERIC);
			parametros.addCampoAlQuery(filtro.getNroRef(), Types.NUMERIC);

		}

		return query;
	}

	/**
	 * Adds a subquery that keeps cobros with at least one of the filter's clients. Example: two
	 * clients give "and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CLIENTE where
	 * ID_CLIENTE_LEGADO in (?, ?))", with both legacy ids bound VARCHAR.
	 */
	private String filtroConsultaCobrosClientesLegado(String query, QueryParametrosUtil parametros,
			VistaSoporteCobroOnlineFiltro filtro) {
		if (Validaciones.isCollectionNotEmpty(filtro.getListaClientesSegunFiltros())
				&& Validaciones.isCollectionNotEmpty(filtro.getListaClientesSegunFiltros())) {
			List<ClienteDto> listaClientes = filtro.getListaClientesSegunFiltros();
			String queryClientes = " ID_CLIENTE_LEGADO in (";
			String clientes = "";

			for (ClienteDto cliente : listaClientes) {
				String idCliente = cliente.getIdClienteLegado();
				clientes = clientes + "?, ";
				parametros.addCampoAlQuery(idCliente, Types.VARCHAR);
			}
			queryClientes = queryClientes + clientes.substring(0, clientes.length() - 2) + ")";

			query = query + " and cobro.ID_COBRO in (select ID_COBRO from SHV_COB_ED_CLIENTE where";
			query = query + queryClientes + ")";
		}

		return query;
	}

	/**
	 * Approver filters. A cash referent or an external-operations referent matches cobros where
	 * that user is the stored referent, or where the user executed a task with action CONFIRMADA
	 * on the cobro. The user id is bound once for each alternative, and the outer parentheses keep
	 * the or within this filter.
	 */
	private String filtroConsultaAprobador(String query, QueryParametrosUtil parametros,
			VistaSoporteCobroOnlineFiltro filtro) {
		if (!Validaciones.isNullOrEmpty(filtro.getReferenteCaja())) {
			query = query + "and (cobro.ID_REFERENTE_CAJA = ? ";
			parametros.addCampoAlQuery(filtro.getReferenteCaja(), Types.VARCHAR);

			query = query
					+ " or cobro.ID_COBRO in (select tareaCobro.ID_COBRO from shv_wf_tarea_cobro tareaCobro join shv_wf_tarea tarea on "
					+ " tareaCobro.id_tarea = tarea.id_tarea where tarea.tipo_accion = 'CONFIRMADA' and tarea.usuario_ejecucion = ?)";
			parametros.addCampoAlQuery(filtro.getReferenteCaja(), Types.VARCHAR);

			query = query + ")";
		}

		if (!Validaciones.isNullOrEmpty(filtro.getReferenteOperacionesExternas())) {
			query = query + "and (cobro.ID_REFERENTE_OPER_EXTERNA = ? ";
			parametros.addCampoAlQuery(filtro.getReferenteOperacionesExternas(), Types.VARCHAR);

			query = query
					+ " or cobro.ID_COBRO in (select tareaCobro.ID_COBRO from shv_wf_tarea_cobro tareaCobro join shv_wf_tarea tarea on "
					+ " tareaCobro.id_tarea = tarea.id_tarea where tarea.tipo_accion = 'CONFIRMADA' and tarea.usuario_ejecucion = ?)";
			parametros.addCampoAlQuery(filtro.getReferenteOperacionesExternas(), Types.VARCHAR);

			query = query + ")";
		}
		return query;
	}

	/**
	 * History of one descobro, selected by its id, which is bound as text.
	 */
	private QueryParametrosUtil obtenerSQLConsultaDescobroHistorial(VistaSoporteBusquedaDescobroHistorialFiltro filtro) {
		StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		consulta.append("SELECT * FROM SHV_SOP_DESCOBROS_HISTORIAL where ID_DESCOBRO = ? ");
		parametros.addCampoAlQuery(filtro.getIdDescobro(), Types.VARCHAR);

		parametros.setSql(consulta.toString());
		return parametros;

	}

	/**
	 * Maps the descobro history. ID_DESCOBRO, ID_OPERACION and ESTADO are read without a null
	 * check and must be present in every row.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaDescobroHistorial> obtenerHistorialDescobro(
			VistaSoporteBusquedaDescobroHistorialFiltro filtro) throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaDescobroHistorial(filtro);

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaDescobroHistorial> resultado = new ArrayList<VistaSoporteResultadoBusquedaDescobroHistorial>();
			for (Map<String, Object> archivoQuery : listaResultadoQuery) {

				VistaSoporteResultadoBusquedaDescobroHistorial reg = new VistaSoporteResultadoBusquedaDescobroHistorial();

				reg.setIdReversion(((BigDecimal) archivoQuery.get("ID_DESCOBRO")).longValue());
				reg.setIdOperacion(((BigDecimal) archivoQuery.get("ID_OPERACION")).longValue());
				reg.setEstado(archivoQuery.get("ESTADO").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("ID_MARCA")))
					reg.setSubEstado(archivoQuery.get("ID_MARCA").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("USUARIO_ULTIMA_MODIFICACION")))
					reg.setUsuarioUltimaModificacion(archivoQuery.get("USUARIO_ULTIMA_MODIFICACION").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("FECHA_ULTIMA_MODIFICACION")))
					reg.setFechaUltimaModificacion(archivoQuery.get("FECHA_ULTIMA_MODIFICACION").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("MENSAJE_ESTADO")))
					reg.setMensajeError(archivoQuery.get("MENSAJE_ESTADO").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("NUMERO_TRANSACCION")))
					reg.setNroTransaccion(archivoQuery.get("NUMERO_TRANSACCION").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("NUMERO_TRANSACCION_FICTICIO")))
					reg.setNroTransaccionFicticio(archivoQuery.get("NUMERO_TRANSACCION_FICTICIO").toString());

				// Any of the parts may be missing; the missing ones are left out
				if (!Validaciones.isObjectNull(archivoQuery.get("TIPO_COMPROBANTE"))
						|| !Validaciones.isObjectNull(archivoQuery.get("CLASE_COMPROBANTE"))
						|| !Validaciones.isObjectNull(archivoQuery.get("SUCURSAL_COMPROBANTE"))
						|| !Validaciones.isObjectNull(archivoQuery.get("NUMERO_COMPROBANTE"))) {
					// The parts are joined with no separator. Example: type FAC, class A, branch
					// 0001 and number 123 give FACA0001123. With the class missing, the result is
					// FAC0001123.
					reg.setNroDocumentoDebito(Objects.toString(archivoQuery.get("TIPO_COMPROBANTE"), "")
							+ Objects.toString(archivoQuery.get("CLASE_COMPROBANTE"), "")
							+ Objects.toString(archivoQuery.get("SUCURSAL_COMPROBANTE"), "")
							+ Objects.toString(archivoQuery.get("NUMERO_COMPROBANTE"), ""));
				}

				if (!Validaciones.isObjectNull(archivoQuery.get("IMPORTE_COBRAR")))
					reg.setImporteACobrar(archivoQuery.get("IMPORTE_COBRAR").toString());
				if (!Validaciones.isObjectNull(archivoQuery.get("FECHA_VALOR")))
					reg.setFechaCobro(archivoQuery.get("FECHA_VALOR").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("REFERENCIA")))
					reg.setRefMedioPago(archivoQuery.get("REFERENCIA").toString());

				if (!Validaciones.isObjectNull(archivoQuery.get("ACUERDO_TRASLADO_CARGO")))
					reg.setAcuerdoFactDestinoCargo(archivoQuery.get("ACUERDO_TRASLADO_CARGO").toString());

				resultado.add(reg);

			}
			return resultado;

		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Descobro transactions grid query. The descobro id takes precedence over the operation id,
	 * and with neither there is no where clause. The ordering matches the cobro grid.
	 */
	private QueryParametrosUtil obtenerSQLConsultaDescobroTransaccion(VistaSoporteDescobroTransaccionFiltro filtro) {
		StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();

		consulta.append("SELECT  * FROM SHV_SOP_DESCOBROS_GRILLA_TRANS ");

		if (!Validaciones.isObjectNull(filtro.getIdDescobro())) {
			consulta.append(" where ID_DESCOBRO = ? ");
			parametros.addCampoAlQuery(filtro.getIdDescobro(), Types.NUMERIC);
		} else if (!Validaciones.isObjectNull(filtro.getIdOperacion())) {
			consulta.append(" where ID_OPERACION = ? ");
			parametros.addCampoAlQuery(filtro.getIdOperacion(), Types.NUMERIC);
		}

		consulta.append(" ORDER BY NUMERO_TRANSACCION_FORMATEADO ASC, SISTEMA_ORIGEN_DOCUMENTO ASC, "
				+ "TIPO_COMPROBANTE ASC, SUBTIPO_DOCUMENTO ASC ");

		parametros.setSql(consulta.toString());
		return parametros;
	}

	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List<VistaSoporteResultadoBusquedaDescobroTransaccion> obtenerTransaccionesDescobro(VistaSoporteDescobroTransaccionFiltro descobroTransaccionFiltro) throws PersistenciaExcepcion {
		// Maps the descobro transactions grid. It mirrors obtenerTransaccionesCobro, and also
		// reads the agreement system, the generated charge state and the counter-charge agreement
		// fields.
		try {
			
			QueryParametrosUtil qp = obtenerSQLConsultaDescobroTransaccion(descobroTransaccionFiltro);
			
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaDescobroTransaccion> resultado = new ArrayList<VistaSoporteResultadoBusquedaDescobroTransaccion>();
			for (Map<String, Object> registroBD : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaDescobroTransaccion transaccion = new VistaSoporteResultadoBusquedaDescobroTransaccion();				
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_FORMATEADO"))){
					transaccion.setNumeroTransaccionFormateado((String) registroBD.get("NUMERO_TRANSACCION_FORMATEADO"));}
				if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANS_FICTICIO_FORMATEADO"))){
					transaccion.setNumeroTransaccionFicticioFormateado((String) registroBD.get("NRO_TRANS_FICTICIO_FORMATEADO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_TRANSACCION"))){
					transaccion.setEstadoTransaccion(EstadoTransaccionEnum.getEnumByName((String) registroBD.get("ESTADO_TRANSACCION")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ORIGEN_DOCUMENTO"))){
					transaccion.setSistemaOrigenDocumento(SistemaEnum.getEnumByName((String) registroBD.get("SISTEMA_ORIGEN_DOCUMENTO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_COMPROBANTE"))){
					transaccion.setTipoComprobante(TipoComprobanteEnum.getEnumByName((String) registroBD.get("TIPO_COMPROBANTE")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("SUBTIPO_DOCUMENTO"))){
					// El subtipo se interpreta segun el tipo de comprobante; otros tipos quedan sin descripcion
					String subTipoDocumento = (String) registroBD.get("SUBTIPO_DOCUMENTO");
					String descripcionSubTipoDocumento = "";
					if(TipoComprobanteEnum.REI.equals(transaccion.getTipoComprobante()) || TipoComprobanteEnum.GAN.equals(transaccion.getTipoComprobante())){
						transaccion.setSubTipoDocumento(TipoTratamientoDiferenciaEnum.getEnumByName(subTipoDocumento).getSubTipoDocumento());
						descripcionSubTipoDocumento= TipoTratamientoDiferenciaEnum.getEnumByName(subTipoDocumento).getDescripcion();
					}
					else if(TipoComprobanteEnum.FAC.equals(transaccion.getTipoComprobante()) || TipoComprobanteEnum.DEB.equals(transaccion.getTipoComprobante())){
						transaccion.setSubTipoDocumento(String.valueOf(TipoFacturaEnum.getEnumByCodigo(Integer.valueOf(subTipoDocumento)).codigo()));
						descripcionSubTipoDocumento= TipoFacturaEnum.getEnumByCodigo(Integer.valueOf(subTipoDocumento)).descripcion();
					}
					else if(TipoComprobanteEnum.DUC.equals(transaccion.getTipoComprobante())){
						transaccion.setSubTipoDocumento(TipoDUCEnum.getEnumByCodigo(subTipoDocumento).codigo());
						descripcionSubTipoDocumento= TipoDUCEnum.getEnumByCodigo(subTipoDocumento).descripcion();
					}					
					transaccion.setDescripcionSubTipoDocumento(descripcionSubTipoDocumento);
					}
				if (!Validaciones.isObjectNull(registroBD.get("ORIGEN_DOCUMENTO"))){
					transaccion.setOrigenDocumento(OrigenDocumentoEnum.getEnumByName(registroBD.get("ORIGEN_DOCUMENTO").toString()));
					}	
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_DOCUMENTO"))){
					transaccion.setNumeroDocumento((String) registroBD.get("NUMERO_DOCUMENTO"));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_REFERENCIA_MIC"))){
					transaccion.setNumeroReferenciaMic((String) registroBD.get("NUMERO_REFERENCIA_MIC"));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_VENCIMIENTO"))){
					transaccion.setFechaVencimiento((Date) registroBD.get("FECHA_VENCIMIENTO"));
					}			
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_SEGUNDO_VENCIMIENTO"))){
					transaccion.setFechaSegundoVencimiento((Date) registroBD.get("FECHA_SEGUNDO_VENCIMIENTO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("MONEDA"))){
					transaccion.setMoneda(MonedaEnum.getEnumByName((String) registroBD.get("MONEDA")));
					}							
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_COBRO"))){
					transaccion.setFechaCobro((Date) registroBD.get("FECHA_COBRO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_A_COBRAR"))){
					transaccion.setImporte((BigDecimal) registroBD.get("IMPORTE_A_COBRAR"));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_DE_CAMBIO_FECHA_COBRO"))){
					transaccion.setTipoDeCambioFechaCobro((BigDecimal) registroBD.get("TIPO_DE_CAMBIO_FECHA_COBRO"));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_DE_CAMBIO_FECHA_EMISION"))){
					transaccion.setTipoDeCambioFechaEmision((BigDecimal) registroBD.get("TIPO_DE_CAMBIO_FECHA_EMISION"));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_APLIC_FEC_EMIS_MON_ORI"))){
					transaccion.setImporteAplicadoFechaEmisionMonedaOrigen((BigDecimal) registroBD.get("IMPORTE_APLIC_FEC_EMIS_MON_ORI"));
					}						
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ORIGEN_MEDIO_PAGO"))){
					transaccion.setSistemaMedioPago(SistemaEnum.getEnumByName((String) registroBD.get("SISTEMA_ORIGEN_MEDIO_PAGO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MEDIO_PAGO"))){
					transaccion.setTipoMedioPago(TipoMedioPagoEnum.getEnumByDescripcion((String) registroBD.get("TIPO_MEDIO_PAGO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("SUBTIPO_MEDIO_PAGO")) && !TipoMedioPagoEnum.REMANENTEACTUALIZADO.equals(transaccion.getTipoMedioPago()) && !TipoMedioPagoEnum.REMANOACTUALIZABLE.equals(transaccion.getTipoMedioPago())){
					transaccion.setSubTipoMedioPago(TipoRetencionEnum.getEnumByIdTipoRetencion(new Long(registroBD.get("SUBTIPO_MEDIO_PAGO").toString())));
					}
				// For remanente payment types the subtype is a remanente code. Otherwise it is
				// read as a retention type id and stored with setSubTipoMedioPago.
				if (!Validaciones.isObjectNull(registroBD.get("SUBTIPO_MEDIO_PAGO"))) {
					if(TipoMedioPagoEnum.REMANENTEACTUALIZADO.equals(transaccion.getTipoMedioPago()) || TipoMedioPagoEnum.REMANOACTUALIZABLE.equals(transaccion.getTipoMedioPago())) {
						transaccion.setSubTipoMedioPagoRemanente(TipoRemanenteEnum.getEnumByCodigo(new Long(registroBD.get("SUBTIPO_MEDIO_PAGO").toString())));
					}
					else {
						transaccion.setSubTipoMedioPago(TipoRetencionEnum.getEnumByIdTipoRetencion(new Long(registroBD.get("SUBTIPO_MEDIO_PAGO").toString())));
					}	
				}
				if (!Validaciones.isObjectNull(registroBD.get("REFERENCIA_MEDIO_PAGO"))){
					transaccion.setReferenciaMedioPago((String) registroBD.get("REFERENCIA_MEDIO_PAGO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("MONEDA_MEDIO_PAGO"))){
					transaccion.setMonedaMedioPago(MonedaEnum.getEnumByName((String) registroBD.get("MONEDA_MEDIO_PAGO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("FECHA_MEDIO_PAGO"))){
					transaccion.setFechaMedioPago((Date) registroBD.get("FECHA_MEDIO_PAGO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_MEDIO_PAGO"))){
					transaccion.setImporteMedioPago((BigDecimal) registroBD.get("IMPORTE_MEDIO_PAGO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_CAMBIO_FECHA_COBRO_MP"))){
					transaccion.setTipoDeCambioFechaCobroMedioPago((BigDecimal) registroBD.get("TIPO_CAMBIO_FECHA_COBRO_MP"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_CAMBIO_FECHA_EMISION_MP"))){
					transaccion.setTipoDeCambioFechaEmisionMedioPago((BigDecimal) registroBD.get("TIPO_CAMBIO_FECHA_EMISION_MP"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_APL_FEC_EMI_MON_ORI_MP"))){
					transaccion.setImporteAplicadoFechaEmisionMonedaOrigenMedioPago((BigDecimal) registroBD.get("IMPORTE_APL_FEC_EMI_MON_ORI_MP"));
					}		
				if (!Validaciones.isObjectNull(registroBD.get("QUE_HACER_CON_INTERESES"))){
					transaccion.setQueHacerConIntereses(TratamientoInteresesEnum.getEnumByName((String) registroBD.get("QUE_HACER_CON_INTERESES")));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("COBRADOR_INTERESES_TRASLADADOS"))){
					transaccion.setCobradorInteresesTrasladados((BigDecimal) registroBD.get("COBRADOR_INTERESES_TRASLADADOS"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("INTERESES_GENERADOS"))){
					transaccion.setIntereses((BigDecimal) registroBD.get("INTERESES_GENERADOS"));
					}
				else {
					transaccion.setIntereses(BigDecimal.ZERO);
				}				
				if (!Validaciones.isObjectNull(registroBD.get("CHECK_TRASLADAR_INTERESES"))){
					transaccion.setTrasladarIntereses(SiNoEnum.getEnumByName((String) registroBD.get("CHECK_TRASLADAR_INTERESES")));
					}	
				if (!Validaciones.isObjectNull(registroBD.get("CHECK_COBRAR_SEGUNDO_VENCIMIEN"))){
					transaccion.setCobrarSegundoVencimiento(SiNoEnum.getEnumByName((String) registroBD.get("CHECK_COBRAR_SEGUNDO_VENCIMIEN")));
					}	
				if (!Validaciones.isObjectNull(registroBD.get("PORCENTAJE_A_BONIFICAR"))){
					transaccion.setPorcentajeABonificar(new Integer(registroBD.get("PORCENTAJE_A_BONIFICAR").toString()));					
					}
				if (!Validaciones.isObjectNull(registroBD.get("IMPORTE_A_BONIFICAR"))){
					transaccion.setImporteABonificar((BigDecimal) registroBD.get("IMPORTE_A_BONIFICAR"));
					}					
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ACUERDO"))){
					transaccion.setSistemaAcuerdo(SistemaEnum.getEnumByName(registroBD.get("SISTEMA_ACUERDO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ACUERDO_TRASLADO_CARGO"))){
					transaccion.setAcuerdoDestinoCargos(new Long(registroBD.get("ACUERDO_TRASLADO_CARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_ACUERDO_TRASLADO_CARGO"))){
					transaccion.setEstadoAcuerdoDestinoCargos(EstadoAcuerdoFacturacionEnum.getEnumByName((String) registroBD.get("ESTADO_ACUERDO_TRASLADO_CARGO")));
					}				
				if (!Validaciones.isObjectNull(registroBD.get("ID_CLIENTE_ACUERDO_TRAS_CARGO"))){
					transaccion.setIdClienteLegadoAcuerdoTrasladoCargo(new Long(registroBD.get("ID_CLIENTE_ACUERDO_TRAS_CARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_CARGO_GENERADO"))){
					transaccion.setEstadoCargoGenerado(EstadoCargoGeneradoEnum.getEnumByName(registroBD.get("ESTADO_CARGO_GENERADO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("SISTEMA_ACUERDO_CONTRACARGO"))){
					transaccion.setSistemaAcuerdoContracargo(SistemaEnum.getEnumByName(registroBD.get("SISTEMA_ACUERDO_CONTRACARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ACUERDO_CONTRACARGO"))){
					transaccion.setAcuerdoContracargo(new Long(registroBD.get("ACUERDO_CONTRACARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_ACUERDO_CONTRACARGO"))){
					transaccion.setEstadoAcuerdoContracargo(EstadoAcuerdoFacturacionEnum.getEnumByName(registroBD.get("ESTADO_ACUERDO_CONTRACARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_CLIENTE_ACUERDO_CONTRACARGO"))){
					transaccion.setIdClienteAcuerdoContracargo(new Long(registroBD.get("ID_CLIENTE_ACUERDO_CONTRACARGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_TRANSACCIO"))){
					transaccion.setTipoMensajeTransaccion(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_TRANSACCIO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_TRANSACCION"))){
					transaccion.setMensajeTransaccion((String) registroBD.get("MENSAJE_ESTADO_TRANSACCION"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_TRANSACCION"))){
					transaccion.setEstadoTransaccion(EstadoTransaccionEnum.getEnumByName((String) registroBD.get("ESTADO_TRANSACCION")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_DEBITO"))){
					transaccion.setTipoMensajeDebito(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_DEBITO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_DEBITO"))){
					transaccion.setMensajeDebito((String) registroBD.get("MENSAJE_ESTADO_DEBITO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_DEBITO"))){
					transaccion.setEstadoDebito(EstadoFacturaMedioPagoEnum.getEnumByName((String) registroBD.get("ESTADO_DEBITO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("TIPO_MENSAJE_ESTADO_CREDITO"))){
					transaccion.setTipoMensajeCredito(TipoMensajeEstadoEnum.getEnumByName((String) registroBD.get("TIPO_MENSAJE_ESTADO_CREDITO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("MENSAJE_ESTADO_CREDITO"))){
					transaccion.setMensajeCredito((String) registroBD.get("MENSAJE_ESTADO_CREDITO"));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ESTADO_CREDITO"))){
					transaccion.setEstadoCredito(EstadoFacturaMedioPagoEnum.getEnumByName((String) registroBD.get("ESTADO_CREDITO")));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_DESCOBRO"))){
					transaccion.setIdDescobro(new Long(registroBD.get("ID_DESCOBRO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_OPERACION"))){
					transaccion.setIdOperacion(new Long(registroBD.get("ID_OPERACION").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_TRANSACCION"))){
					transaccion.setIdTransaccion(new Long(registroBD.get("ID_TRANSACCION").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION"))){
					transaccion.setNumeroTransaccion(new Long(registroBD.get("NUMERO_TRANSACCION").toString()));
					transaccion.setNumeroTransaccionOriginal(new Long(registroBD.get("NUMERO_TRANSACCION").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_FICTICIO"))){
					transaccion.setNumeroTransaccionFicticio(new Long(registroBD.get("NUMERO_TRANSACCION_FICTICIO").toString()));
					}
				// A parent transaction number, when present, replaces the shown number and its
				// formatted text, while numeroTransaccionOriginal keeps the row's own number.
				if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_PADRE"))){
					transaccion.setNumeroTransaccionPadre(new Long(registroBD.get("NUMERO_TRANSACCION_PADRE").toString()));
					transaccion.setNumeroTransaccion(new Long(registroBD.get("NUMERO_TRANSACCION_PADRE").toString()));
					if (!Validaciones.isObjectNull(registroBD.get("NUMERO_TRANSACCION_PADRE_FORMA"))){
						transaccion.setNumeroTransaccionFormateado((String) registroBD.get("NUMERO_TRANSACCION_PADRE_FORMA"));
					}
					}
				if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO"))){
					transaccion.setNumeroTransaccionPadreFicticio(new Long(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO").toString()));
					transaccion.setNumeroTransaccionFicticio(new Long(registroBD.get("NRO_TRANSACCION_PADRE_FICTICIO").toString()));
					if (!Validaciones.isObjectNull(registroBD.get("NRO_TRANS_PADRE_FICTICIO_FORMA"))){
						transaccion.setNumeroTransaccionFicticioFormateado((String) registroBD.get("NRO_TRANS_PADRE_FICTICIO_FORMA"));
					}
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_FACTURA"))){
					transaccion.setIdFactura(new Long(registroBD.get("ID_FACTURA").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_MEDIO_PAGO"))){
					transaccion.setIdMedioPago(new Long(registroBD.get("ID_MEDIO_PAGO").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_TRATAMIENTO_DIFERENCIA"))){
					transaccion.setIdTratamientoDiferencia(new Long(registroBD.get("ID_TRATAMIENTO_DIFERENCIA").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("ID_SOCIEDAD"))){
					transaccion.setSociedad(SociedadEnum.getEnumByName(registroBD.get("ID_SOCIEDAD").toString()));
					}
				if (!Validaciones.isObjectNull(registroBD.get("GRUPO"))){
					transaccion.setGrupo(registroBD.get("GRUPO").toString());
					}
				resultado.add(transaccion);
				}			
			return resultado;	
			
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Related operations of a descobro. With no descobro id the query has no where clause.
	 */
	private QueryParametrosUtil obtenerSQLConsultaDescobroOperacionRelacionada(VistaSoporteDescobroOperacionRelacionadaFiltro filtro) {
		
		StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		
		consulta.append("SELECT  * FROM SHV_SOP_DESCOBROS_OPER_RELAC ");
		
		if(!Validaciones.isObjectNull(filtro.getIdDescobro())){
			consulta.append(" where ID_DESCOBRO = ? ");
			parametros.addCampoAlQuery(filtro.getIdDescobro(), Types.NUMERIC);
		}
		
		parametros.setSql(consulta.toString());
		
		return parametros;
	}
	
	/**
	 * Maps related operations. Several columns are cast straight to String, so the view must
	 * deliver them as text; ids and amounts go through toString instead.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas> obtenerOperacionesRelacionadasDescobro(VistaSoporteDescobroOperacionRelacionadaFiltro filtro) throws PersistenciaExcepcion {
		try{
			QueryParametrosUtil qp = obtenerSQLConsultaDescobroOperacionRelacionada(filtro);
			List<Map<String,Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas> resultado = new ArrayList<>();
			for(Map<String, Object> registroBD : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas operacionRelacionada = new VistaSoporteResultadoBusquedaDescobroOperacionesRelacionadas();

				if(!Validaciones.isObjectNull(registroBD.get("SISTEMA")))
					operacionRelacionada.setSistema((String)registroBD.get("SISTEMA"));
				if(!Validaciones.isObjectNull(registroBD.get("ID_OPERACION")))
					operacionRelacionada.setIdOperacionRelacionada((registroBD.get("ID_OPERACION").toString()));
				if(!Validaciones.isObjectNull(registroBD.get("ID_OPERACION_PADRE")))
					operacionRelacionada.setIdOperacionCobroPadre((registroBD.get("ID_OPERACION_PADRE").toString()));
				if(!Validaciones.isObjectNull(registroBD.get("NRO_TRANSACCION_PADRE")))
					operacionRelacionada.setIdTransaccionCobroPadre((registroBD.get("NRO_TRANSACCION_PADRE").toString()));
				if(!Validaciones.isObjectNull(registroBD.get("TIPO_COMPROBANTE")))
					operacionRelacionada.setTipoDocumentoRelacionado(registroBD.get("TIPO_COMPROBANTE").toString());
				if(!Validaciones.isObjectNull(registroBD.get("NRO_DOCUMENTO_RELACIONADO")))
					operacionRelacionada.setNroDocumentoRelacionado((String)registroBD.get("NRO_DOCUMENTO_RELACIONADO"));
				if(!Validaciones.isObjectNull(registroBD.get("DESC_MOTIVO_COBRO")))
					operacionRelacionada.setMotivoCobro(registroBD.get("DESC_MOTIVO_COBRO").toString());
				if(!Validaciones.isObjectNull(registroBD.get("CLIENTE")))
					operacionRelacionada.setIdCliente(registroBD.get("CLIENTE").toString());
				if(!Validaciones.isObjectNull(registroBD.get("ESTADO")))
					operacionRelacionada.setEstadoCobro((String)registroBD.get("ESTADO"));
				if(!Validaciones.isObjectNull(registroBD.get("SUB_ESTADO")))
					operacionRelacionada.setSubEstadoCobro((String)registroBD.get("SUB_ESTADO"));
				if(!Validaciones.isObjectNull(registroBD.get("FECHA_ULTIMO_ESTADO")))
					operacionRelacionada.setFechaUltimoEstado((String)registroBD.get("FECHA_ULTIMO_ESTADO"));
				if(!Validaciones.isObjectNull(registroBD.get("ANALISTA")))
					operacionRelacionada.setAnalista((String)registroBD.get("ANALISTA"));
				if(!Validaciones.isObjectNull(registroBD.get("COPROPIETARIO")))
					operacionRelacionada.setCopropietario((String)registroBD.get("COPROPIETARIO"));				
				if(!Validaciones.isObjectNull(registroBD.get("ANALISTA_TEAM_COMERCIAL")))
					operacionRelacionada.setAnalistaTeamComercial((String)registroBD.get("ANALISTA_TEAM_COMERCIAL"));
				if(!Validaciones.isObjectNull(registroBD.get("IMPORTE_TOTAL")))
					operacionRelacionada.setImporteFormateado(registroBD.get("IMPORTE_TOTAL").toString());
				if(!Validaciones.isObjectNull(registroBD.get("FECHA_ALTA")))
					operacionRelacionada.setFechaAlta(registroBD.get("FECHA_ALTA").toString());
				if(!Validaciones.isObjectNull(registroBD.get("FECHA_DERIVACION")))
					operacionRelacionada.setFechaDerivacion(registroBD.get("FECHA_DERIVACION").toString());
				if(!Validaciones.isObjectNull(registroBD.get("FECHA_AUTORIZACION_REFERENTE")))
					operacionRelacionada.setFechaAutorizacionReferente(registroBD.get("FECHA_AUTORIZACION_REFERENTE").toString());
				if(!Validaciones.isObjectNull(registroBD.get("FECHA_IMPUTACION")))
					operacionRelacionada.setFechaImputacion(registroBD.get("FECHA_IMPUTACION").toString());
				
				resultado.add(operacionRelacionada);
			}
			return resultado;
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
		
	}
	
	/**
	 * Checks a mark defined by a QueryMarcaEnum constant, which supplies the SQL text and the JDBC
	 * type of its parameter. Exactly one value is bound, so that query must take exactly one
	 * placeholder. Returns true when the query returns any row.
	 */
	@Override
	public boolean obtenerMarca(Object valor, QueryMarcaEnum queryMarca) throws PersistenciaExcepcion {
		boolean salida = false;
		try {
			StringBuffer consulta = new StringBuffer();
			QueryParametrosUtil qp = new QueryParametrosUtil();
			
			consulta.append(queryMarca.query);
			qp.addCampoAlQuery(valor, queryMarca.tipoDatoParametro);
			qp.setSql(consulta.toString());

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			
			if (!Validaciones.isObjectNull(listaResultadoQuery) && listaResultadoQuery.size() > 0) {
				salida = true;
			}
			
			return salida;
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * History of a mass operation, newest change first.
	 */
	private QueryParametrosUtil obtenerSQLConsultaOperacionMasivaHistorial(String idOperacioMasiva) {
		
		StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		
		consulta.append("SELECT  * FROM SHV_SOP_OPER_MASIVA_HISTORIAL where ID_OPERACION_MASIVA = ? order by fecha_modificacion desc");
			
		parametros.addCampoAlQuery(idOperacioMasiva, Types.VARCHAR);
		
		parametros.setSql(consulta.toString());
		
		return parametros;
	}
	
	@Override
	public List<VistaSoporteResultadoBusquedaOperacionMasivaHistorial> obtenerHistorialOperacionMasiva(String idOperacioMasiva) throws PersistenciaExcepcion {
		try{
			QueryParametrosUtil qp = obtenerSQLConsultaOperacionMasivaHistorial(idOperacioMasiva);
			List<Map<String,Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoBusquedaOperacionMasivaHistorial> resultado = new ArrayList<>();
			for(Map<String, Object> archivoQuery : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaOperacionMasivaHistorial reg = new VistaSoporteResultadoBusquedaOperacionMasivaHistorial();
				// id_operacion_masiva is mandatory in each row. The other fields are optional.
				reg.setIdOperacionMasiva(((BigDecimal)archivoQuery.get("id_operacion_masiva")).longValue());
				if(!Validaciones.isObjectNull(archivoQuery.get("estado")))
					reg.setEstado(archivoQuery.get("estado").toString());
				if(!Validaciones.isObjectNull(archivoQuery.get("usuario_modificacion")))
					reg.setIdUsuarioModificacion(archivoQuery.get("usuario_modificacion").toString());
				if(!Validaciones.isObjectNull(archivoQuery.get("fecha_modificacion")))
					reg.setFechaModificacion(archivoQuery.get("fecha_modificacion").toString());
				if(!Validaciones.isObjectNull(archivoQuery.get("observacion")))
					reg.setObservaciones(archivoQuery.get("observacion").toString());

				resultado.add(reg);
			}
			return resultado;
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}		
	}
	
	/**
	 * CAP document counterpart of obtenerCreditosPorReferencia: lists the operation and analyst of
	 * the other cobros in the editing-type states that hold the same CAP reference. The excluded
	 * cobro is bound before the reference.
	 */
	@Override
	public List<VistaSoporteResultadoCobroCreditoDebito> obtenerDocumentoCapPorReferencia(String idCapReferencia, String idCobro) throws PersistenciaExcepcion {
		try{
			
			StringBuffer consulta = new StringBuffer();
			QueryParametrosUtil qp = new QueryParametrosUtil();			
			
			consulta.append("Select distinct SCEDC.id_cap_referencia as ID_CAP_REFERENCIA,");
			consulta.append(" (SELECT LISTAGG(scec.id_operacion || ' / ' || scec.analista, ',') WITHIN GROUP(ORDER BY scec.id_operacion)");
			consulta.append("  FROM SHV_COB_ED_COBRO SCEC LEFT JOIN SHV_COB_ED_DOCUMENTO_CAP SCEDC2 ON SCEC.ID_COBRO = SCEDC2.ID_COBRO ");
			consulta.append("  INNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
			
			if(!Validaciones.isNullOrEmpty(idCobro)){
				consulta.append("\t\tWHERE scedc.ID_CAP_REFERENCIA = scedc2.ID_CAP_REFERENCIA and scec.id_cobro not in (?) "+
						"and swwe.estado in ('COB_EN_EDICION', 'COB_EN_EDICION_VERIFCANDO_DEBITOS', 'COB_RECHAZADO', 'COB_PEND_REFERENTE_COBRANZA', 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES')) as OPERACION_ANALISTA");
				qp.addCampoAlQuery(idCobro, Types.VARCHAR);
			}else{
				consulta.append("\t\tWHERE scedc.ID_CAP_REFERENCIA = scedc2.ID_CAP_REFERENCIA "+
						"and swwe.estado in ('COB_EN_EDICION', 'COB_EN_EDICION_VERIFCANDO_DEBITOS', 'COB_RECHAZADO', 'COB_PEND_REFERENTE_COBRANZA', 'COB_PEND_SUPERVISOR_OPERACIONES_ESPECIALES')) as OPERACION_ANALISTA");
			}			
			
			consulta.append("\tfrom SHV_COB_ED_DOCUMENTO_CAP SCEDC");
			consulta.append(" where SCEDC.ID_CAP_REFERENCIA = ? ");
				
			qp.addCampoAlQuery(idCapReferencia, Types.VARCHAR);
			
			qp.setSql(consulta.toString());
			
			List<Map<String,Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<VistaSoporteResultadoCobroCreditoDebito> resultado = new ArrayList<>();
			for(Map<String, Object> registroBD : listaResultadoQuery) {
				
				VistaSoporteResultadoCobroCreditoDebito item = new VistaSoporteResultadoCobroCreditoDebito();
				
				if(!Validaciones.isObjectNull(registroBD.get("ID_CAP_REFERENCIA")))
					item.setIdReferencia((String)registroBD.get("ID_CAP_REFERENCIA"));
				
				if(!Validaciones.isObjectNull(registroBD.get("OPERACION_ANALISTA")))
					item.setOperacionAnalista((String) registroBD.get("OPERACION_ANALISTA"));
				
				resultado.add(item);
			}

			return resultado;
			
		}catch(Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}	
	}
	
	/**
	 * True when any cobro in state COB_PENDIENTE or COB_PROCESO holds this CAP reference.
	 */
	@Override
	public boolean obtenerMarcaCapEnCobrosPendienteProceso(String idCapReferencia) throws PersistenciaExcepcion {
		
		boolean salida = false;
		
		try {
			StringBuffer consulta = new StringBuffer();
			QueryParametrosUtil qp = new QueryParametrosUtil();
			
			consulta.append("SELECT SCEC.ID_OPERACION FROM SHV_COB_ED_COBRO SCEC ");
			consulta.append("INNER JOIN SHV_WF_WORKFLOW_ESTADO SWWE ON SCEC.ID_WORKFLOW = SWWE.ID_WORKFLOW ");
			consulta.append("INNER JOIN SHV_COB_ED_DOCUMENTO_CAP SCEDC ON SCEC.ID_COBRO = SCEDC.ID_COBRO ");
			consulta.append("WHERE SWWE.ESTADO IN ('COB_PENDIENTE', 'COB_PROCESO') ");
			consulta.append("AND SCEDC.id_CAP_referencia = ? ");
			
			qp.addCampoAlQuery(idCapReferencia, Types.VARCHAR);
			qp.setSql(consulta.toString());

			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			
			if (!Validaciones.isObjectNull(listaResultadoQuery) && listaResultadoQuery.size() > 0) {
				salida = true;
			}				
			
			return salida;
		} catch(Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Collects the distinct verification result texts of the CAP documents a cobro uses. The path
	 * runs from cobro to transaction to payment row, then to the CAP document link found in either
	 * compensation table of the union, and finally to the results table. There is no try here, so
	 * a failure in buscarUsandoSQL reaches the caller as thrown.
	 */
	@Override
	public List<String> consultarResultadoVerificacionDocumentosCap(Long idCobro) throws PersistenciaExcepcion {
		
		StringBuffer consulta = new StringBuffer();
		consulta.append("select distinct scmpdcr.descripcion_resultado ");
		consulta.append("from ");
		consulta.append("  shv_cob_cobro scc, ");
		consulta.append("  shv_cob_transaccion sct, ");
		consulta.append("  shv_cob_med_pago scmp, ");
		consulta.append("  (select id_medio_pago, id_medio_pago_doc_cap from shv_cob_med_pag_comp_proveedor ");
		consulta.append("   where id_medio_pago_doc_cap is not null ");
		consulta.append("  union ");
		consulta.append("  select id_medio_pago, id_medio_pago_doc_cap from shv_cob_med_pag_comp_liquido ");
		consulta.append("  where id_medio_pago_doc_cap is not null) scmpc, ");
		consulta.append("  shv_cob_med_pag_doc_cap_result scmpdcr ");
		consulta.append("where  ");
		consulta.append("  scc.id_cobro = ? ");
		consulta.append("  and scc.id_operacion = sct.id_operacion ");
		consulta.append("  and sct.id_transaccion = scmp.id_transaccion ");
		consulta.append("  and scmp.id_medio_pago = scmpc.id_medio_pago ");
		consulta.append("  and scmpc.id_medio_pago_doc_cap = scmpdcr.id_medio_pago_doc_cap ");
		
		QueryParametrosUtil queryParametros = new QueryParametrosUtil();
		
		queryParametros.addCampoAlQuery(idCobro, Types.NUMERIC);
		
		queryParametros.setSql(consulta.toString());
		
		List<String> resultadosDocumentosCap = new ArrayList<>();
		List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(queryParametros);
		
		// Rows with a null description are skipped.
		for (Map<String,Object> resultado : listaResultadoQuery) {
			if(!Validaciones.isObjectNull(resultado.get("DESCRIPCION_RESULTADO"))) {
				resultadosDocumentosCap.add(resultado.get("DESCRIPCION_RESULTADO").toString());
			}
		}
		
		return resultadosDocumentosCap;
	}

	/**
	 * Builds the debt rows for the CAP PDF of an operation. Amounts are rebuilt as BigDecimal from
	 * their text, and currencies and company become enums.
	 */
	@Override
	public List<VistaSoporteConsultaDeudaPdfCap> obtenerRegistrosDeudaPdf(Long idOperacion) throws PersistenciaExcepcion {
		try {
			List<Map<String, Object>> listaResultadoQuery = null;
	        StringBuffer consulta = new StringBuffer();	
			QueryParametrosUtil qp = new QueryParametrosUtil();
			List<VistaSoporteConsultaDeudaPdfCap> lista = new ArrayList<>();	
			consulta.append(" select * from SHV_SOP_BUSQ_REGIS_DEUDA_PDF where id_operacion =? ");
			qp.setSql(consulta.toString());
			qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
			listaResultadoQuery = this.buscarUsandoSQL(qp);
	        if (!Validaciones.isObjectNull(listaResultadoQuery)) {					       
		        for (Map<String, Object> resultado : listaResultadoQuery) {
		        	VistaSoporteConsultaDeudaPdfCap registro = new VistaSoporteConsultaDeudaPdfCap();			        	
		        	// The system column may hold a short description or an enum name. The
		        	// short-description lookup is tried first, and the name lookup is used when it
		        	// returns null.
		        	if(!Validaciones.isObjectNull(resultado.get("Sistema"))) {
		        		if(!Validaciones.isObjectNull(SistemaEnum.getEnumByDescripcionCorta(resultado.get("Sistema").toString()))) {
		        			registro.setSistema(SistemaEnum.getEnumByDescripcionCorta(resultado.get("Sistema").toString())); 
		        		} else {
		        			registro.setSistema(SistemaEnum.getEnumByName(resultado.get("Sistema").toString()));
		        		}
		        		
		        	}		        	
		        	if(!Validaciones.isObjectNull(resultado.get("sociedad"))) {
		        		registro.setSociedad(SociedadEnum.getEnumByName(resultado.get("sociedad").toString()));
		        	}
		        	if(!Validaciones.isObjectNull(resultado.get("id_cliente_legado"))) {
		        		registro.setCliente(resultado.get("id_cliente_legado").toString());
		        	}
					if(!Validaciones.isObjectNull(resultado.get("tipo_comprobante"))) {
						registro.setTipo(resultado.get("tipo_comprobante").toString());
					}
					if(!Validaciones.isObjectNull(resultado.get("numero_documento"))) {
						registro.setNroDeComprobante(resultado.get("numero_documento").toString());
					}
					if(!Validaciones.isObjectNull(resultado.get("numero_referencia"))) {
						registro.setNroReferencia(resultado.get("numero_referencia").toString());
					}	
					if(!Validaciones.isObjectNull(resultado.get("razon_social"))) {
						registro.setRazonSocial(resultado.get("razon_social").toString());
					}	
					if(!Validaciones.isObjectNull(resultado.get("fecha_vencimiento"))) {
						registro.setFechaDateVto((Date) resultado.get("fecha_vencimiento"));
					}
					if(!Validaciones.isObjectNull(resultado.get("fecha_emision"))) {
						registro.setFechaEmision((Date) resultado.get("fecha_emision"));
					}
					if(!Validaciones.isObjectNull(resultado.get("moneda"))) {
						registro.setMoneda(MonedaEnum.getEnumByName(resultado.get("moneda").toString()));
					}
					if(!Validaciones.isObjectNull(resultado.get("moneda_importe"))) {
						registro.setMonedaImporte(MonedaEnum.getEnumByName(resultado.get("moneda_importe").toString()));
					}
					if(!Validaciones.isObjectNull(resultado.get("importe_original"))) {
						registro.setImporteOrigen(new BigDecimal(resultado.get("importe_original").toString()));
					}
					if(!Validaciones.isObjectNull(resultado.get("importe_a_cobrar"))) {
						registro.setImporteACobrar(new BigDecimal(resultado.get("importe_a_cobrar").toString()));
						// The amount to collect also fills the amount to compensate in pesos.
						registro.setaCompensarEnPesos(new BigDecimal(resultado.get("importe_a_cobrar").toString()));
					}
					if(!Validaciones.isObjectNull(resultado.get("monto_reclamado"))) {
						// The claimed amount is rounded to two decimals, half up. Example: 10.005
						// becomes 10.01.
						registro.setMontoReclamado(new BigDecimal(resultado.get("monto_reclamado").toString()).setScale(2, BigDecimal.ROUND_HALF_UP));
					}
															
					// moneda must be present, since equals is called on it; a null raises
					// NullPointerException, which the catch wraps. When document and amount share
					// a currency, no exchange rate is kept and saldo is read. Different currencies
					// read the current origin balance, the exchange rate and saldo_origen.
					if(registro.getMoneda().equals(registro.getMonedaImporte())) {
						if(!Validaciones.isObjectNull(resultado.get("tipo_de_cambio"))) {
							registro.setTipoCambio(null);
						}		
						
						if(!Validaciones.isObjectNull(resultado.get("saldo"))) {
							registro.setSaldo(new BigDecimal(resultado.get("saldo").toString())); 	
						}						
					} else {
						if(!Validaciones.isObjectNull(resultado.get("saldo_actual_origen"))) {
							registro.setSaldoActual(new BigDecimal(resultado.get("saldo_actual_origen").toString())); 	
						}
						if(!Validaciones.isObjectNull(resultado.get("tipo_de_cambio"))) {
							registro.setTipoCambio(new BigDecimal(resultado.get("tipo_de_cambio").toString())); 	
						}

						if(!Validaciones.isObjectNull(resultado.get("saldo_origen"))) {
							registro.setSaldo(new BigDecimal(resultado.get("saldo_origen").toString())); 	
						}						
					}
				
					lista.add(registro);					 
		        }
			}			
	        return lista;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}


	/**
	 * Builds the CAP document rows of a cobro's PDF. The SQL groups the detail rows of each CAP
	 * document. monto_reclamado sums the line amounts in the document currency. SALDO_ACTUAL is
	 * the document total minus its blocked amount in pesos, with null read as zero. A_COMPENSAR
	 * sums line amounts in the document currency when it equals the cobro's, and otherwise sums
	 * IMPORTE_REGLON_PESOS_FEC_SHIVA when CHECK_SIN_DIFERENCIA_CAMBIO is NO, or
	 * IMPORTE_REGLON_PESOS_FEC_EMIS in the other case.
	 */
	@Override
	public List<VistaSoporteConsultaCapPdfCap> obtenerRegistrosCapPdf(Long idCobro) throws PersistenciaExcepcion {
		try {
		List<Map<String, Object>> listaResultadoQuery = null;
		StringBuffer consulta = new StringBuffer();
		QueryParametrosUtil qp = new QueryParametrosUtil();
		List<VistaSoporteConsultaCapPdfCap> lista = new ArrayList<>();	
		consulta.append("Select ");
		consulta.append("scmpdcd.id_sociedad AS COD_SOCIEDAD, ");
		consulta.append("scmpdcd.numero_doc_sap    AS NUMERO_DOC_SAP, ");
		consulta.append("sum (scmpdcd.importe_reglon_mon_origen_emis)    AS monto_reclamado, ");
		consulta.append("scmpdcd.FECHA_EMISION    AS FECHA_EMISION, ");
		consulta.append("scmpdcd.numero_legal_doc_proveedor AS NUMERO_LEGAL, ");
		consulta.append("scmpdcd.moneda_doc_proveedor AS MONEDA, ");
		consulta.append("scmpdcd.IMPORTE_TOTAL_MON_ORIGEN_EMIS AS IMPORTE_ORIGEN, ");
		consulta.append("scmpdcd.importe_total_mon_origen_emis -  NVL(imp_tot_mon_ori_doc_blo_pesos,0) AS SALDO_ACTUAL, ");
		consulta.append("scmpdcd.tipo_cambio_registrado_sap AS TIPO_CAMBIO_EMISION, ");
		consulta.append("scmpdcd.TIPO_CAMBIO_A_FECH_TIPO_CAMBIO AS TIPO_CAMBIO_SHIVA, ");
		consulta.append("CASE ");
		consulta.append("WHEN scmpdcd.moneda_doc_proveedor = scmpdc.moneda ");
		consulta.append("THEN sum(scmpdcd.importe_reglon_mon_origen_emis) ");

		consulta.append("ELSE CASE ");
		consulta.append("WHEN scmpdcd.CHECK_SIN_DIFERENCIA_CAMBIO = 'NO' ");
		consulta.append("THEN sum(scmpdcd.IMPORTE_REGLON_PESOS_FEC_SHIVA) ");
		consulta.append("ELSE ");
		consulta.append("sum(scmpdcd.IMPORTE_REGLON_PESOS_FEC_EMIS) ");
		consulta.append("END ");
		consulta.append("END as A_COMPENSAR, ");
		consulta.append("scmpdcd.CHECK_SIN_DIFERENCIA_CAMBIO AS SIN_DIFERECIA_CAMBIO, ");
		consulta.append("scmpdcd.SALDO_PES_EMI_DOC_NO_PESOS AS SALDO, ");
		consulta.append("scmpdcd.SALDO_PES_COBRO_DOC_NO_PESOS AS SALDO_PES_COBRO, ");
		consulta.append("scmpdc.moneda AS MONEDA_COBRO ");
		consulta.append("From shv_cob_med_pag_doc_cap_detall scmpdcd left join ");
		consulta.append("shv_cob_med_pag_doc_cap scmpdc ON (scmpdcd.id_medio_pago_doc_cap = scmpdc.id_medio_pago_doc_cap) ");
		// The condition on scmpdc in the where clause drops rows without a matching header, so the
		// left join behaves as an inner join.
		consulta.append("where scmpdc.id_cobro = ? ");
		consulta.append("group by scmpdcd.id_sociedad, scmpdcd.numero_doc_sap, scmpdcd.FECHA_EMISION, scmpdcd.numero_legal_doc_proveedor, scmpdcd.moneda_doc_proveedor, ");
		consulta.append("scmpdcd.IMPORTE_TOTAL_MON_ORIGEN_EMIS, scmpdcd.tipo_cambio_registrado_sap, scmpdcd.TIPO_CAMBIO_A_FECH_TIPO_CAMBIO, ");
		consulta.append("scmpdcd.CHECK_SIN_DIFERENCIA_CAMBIO, ");
		consulta.append("scmpdcd.SALDO_PES_EMI_DOC_NO_PESOS, scmpdcd.SALDO_PES_COBRO_DOC_NO_PESOS, scmpdc.moneda, scmpdcd.importe_total_mon_origen_emis -  NVL(imp_tot_mon_ori_doc_blo_pesos,0) ");

		qp.addCampoAlQuery(idCobro, Types.VARCHAR);
		qp.setSql(consulta.toString());
		listaResultadoQuery = this.buscarUsandoSQL(qp);
        if (!Validaciones.isObjectNull(listaResultadoQuery)) {					       
	        for (Map<String, Object> resultado : listaResultadoQuery) {
	        	VistaSoporteConsultaCapPdfCap registro = new VistaSoporteConsultaCapPdfCap();	
				if(!Validaciones.isObjectNull(resultado.get("COD_SOCIEDAD"))) {
					registro.setCodigoSociedad(resultado.get("COD_SOCIEDAD").toString());
				}
				if(!Validaciones.isObjectNull(resultado.get("NUMERO_DOC_SAP"))) {
					registro.setNumeroDocumentoSap(resultado.get("NUMERO_DOC_SAP").toString());
				}
				if(!Validaciones.isObjectNull(resultado.get("NUMERO_LEGAL"))) {
					registro.setNroDeComprobante(resultado.get("NUMERO_LEGAL").toString());
				}
				if(!Validaciones.isObjectNull(resultado.get("FECHA_EMISION"))) {
					registro.setFechaEmision((Date) resultado.get("FECHA_EMISION"));
				}
				if(!Validaciones.isObjectNull(resultado.get("MONEDA"))) {
					registro.setMoneda(MonedaEnum.getEnumByName(resultado.get("MONEDA").toString()));
				}
				if(!Validaciones.isObjectNull(resultado.get("IMPORTE_ORIGEN"))) {
					registro.setImporteOrigen(new BigDecimal(resultado.get("IMPORTE_ORIGEN").toString()));
				}
				if(!Validaciones.isObjectNull(resultado.get("SALDO_ACTUAL"))) {
					registro.setSaldoActual(new BigDecimal(resultado.get("SALDO_ACTUAL").toString()));
				}
				if(!Validaciones.isObjectNull(resultado.get("A_COMPENSAR"))) {
					registro.setaCompensarEnPesos(new BigDecimal(resultado.get("A_COMPENSAR").toString()));
				}
				
				// The claimed amount is derived only when both currencies are known. With the same
				// currency there is no exchange rate, and claimed = SALDO minus the amount to
				// compensate. Example: SALDO 1000 and A_COMPENSAR 300 give 700.
				if(!Validaciones.isObjectNull(resultado.get("MONEDA_COBRO")) 
						&& !Validaciones.isObjectNull(resultado.get("MONEDA"))) {
					MonedaEnum monedaCobro = MonedaEnum.getEnumByName(resultado.get("MONEDA_COBRO").toString());
					registro.setMoneda(MonedaEnum.getEnumByName(resultado.get("MONEDA").toString()));
					
					if(registro.getMoneda().equals(monedaCobro)) {
						registro.setTipoCambio(null);
						if(!Validaciones.isObjectNull(resultado.get("SALDO"))) {
								registro.setMontoReclamado(new BigDecimal(resultado.get("SALDO").toString()).subtract(registro.getaCompensarEnPesos()));
						}
						 					
					} else {
						
						// Without exchange difference (SI), the emission rate is shown. The
						// claimed amount subtracts the summed monto_reclamado from SALDO, or
						// subtracts the amount to compensate when that sum is absent.
						// SIN_DIFERECIA_CAMBIO is read without a null check here.
						if(SiNoEnum.SI.name().equals(resultado.get("SIN_DIFERECIA_CAMBIO").toString())) {
							if(!Validaciones.isObjectNull(resultado.get("TIPO_CAMBIO_EMISION"))) {
								registro.setTipoCambio(new BigDecimal(resultado.get("TIPO_CAMBIO_EMISION").toString()));
							}	
															
								if(!Validaciones.isObjectNull(resultado.get("SALDO"))) {
									if(Validaciones.isObjectNull(resultado.get("monto_reclamado"))) {										
										registro.setMontoReclamado(new BigDecimal(resultado.get("SALDO").toString()).subtract(registro.getaCompensarEnPesos()));
									} else {
										registro.setMontoReclamado(new BigDecimal(resultado.get("SALDO").toString()).subtract(new BigDecimal(resultado.get("monto_reclamado").toString())));
									}
								}
								
								
						} else {
							// Otherwise the rate at the TIPO_CAMBIO_SHIVA date is shown, and the
							// claimed amount is computed only when both SALDO and the summed
							// amount are present.
							if(!Validaciones.isObjectNull(resultado.get("TIPO_CAMBIO_SHIVA"))) {
								registro.setTipoCambio(new BigDecimal(resultado.get("TIPO_CAMBIO_SHIVA").toString()));
							}	
								
								if(!Validaciones.isObjectNull(resultado.get("SALDO")) 
										&& !Validaciones.isObjectNull(resultado.get("Monto_reclamado")) ) {
									registro.setMontoReclamado(new BigDecimal(resultado.get("SALDO").toString()).subtract(new BigDecimal(resultado.get("monto_reclamado").toString())));									
								}	
								
		
							
						}
					}
				}
	        	lista.add(registro);				
	        }
		}
        return lista;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Lists morosity exceptions through an HQL query over mapped entities, not native SQL. An
	 * exception is left out when its client exists under a company other than EmpresaEnum.TA, and
	 * its last state change must fall between the two filter dates. Results are ordered by
	 * transaction, invoice and document fields.
	 */
	@Override
	public List<ShvSopExcepcionMorosidad> obtenerRegistrosExcepcionMorosidad(ExcepcionMorosidadFiltro filtro) throws PersistenciaExcepcion {
		StringBuilder consulta = new StringBuilder("from ShvSopExcepcionMorosidad excepcionMorosidad");
		consulta.append(" where not exists (");
		consulta.append(" from ShvParamCliente As cli");
		consulta.append(" where cli.idClienteLegado = excepcionMorosidad.cliente");
		consulta.append(" and cli.empresa.idEmpresa != ? )");
		consulta.append(" and excepcionMorosidad.fechaModificacionUltimoEstado BETWEEN ? AND ? ");
		consulta.append(" ORDER BY excepcionMorosidad.numeroTransaccionFormateado ASC, excepcionMorosidad.idFactura ASC, ");
		consulta.append(" excepcionMorosidad.sistemaOrigen DESC, excepcionMorosidad.tipoDocumento DESC, excepcionMorosidad.numeroLegalComprobante DESC, ");
		consulta.append(" excepcionMorosidad.numeroReferencia DESC ");
	    
	    QueryParametrosUtil qp = new QueryParametrosUtil(consulta.toString());

	    try {
	      // The company goes in through addCampoAlQuery and the dates through addParametro, still
	      // in placeholder order. A date that does not parse ends as PersistenciaExcepcion with a
	      // fixed message.
	      qp.addCampoAlQuery(EmpresaEnum.TA.toString(),Types.VARCHAR);

	      qp.addParametro(Utilidad.deserializeAndFormatDate(filtro.getFechaDesde(), "dd/MM/yyyy HH:mm:ss"));
	      qp.addParametro(Utilidad.deserializeAndFormatDate(filtro.getFechaHasta(), "dd/MM/yyyy HH:mm:ss"));
	      
	      return buscarUsandoQueryConParametros(qp);
	    } catch (ParseException e) {
	      throw new PersistenciaExcepcion("Error en formato de fecha", e);
	    }
	}

	/**
	 * Builds the rejected-cheque legajo search. Each condition is preceded by whatever
	 * obtenerOperadorBusqueda returns for the conditions collected so far. The collected text is
	 * appended only when not empty, and rows are ordered by legajo creation, newest first.
	 */
	private QueryParametrosUtil obtenerSQLConsultaLegajoChequeRechazado(VistaSoporteLegajoChequeRechazadoFiltro filtro) {
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		StringBuilder str = new StringBuilder();
		str.append(
				"select ID_LEGAJO_CHEQUE_RECHAZADO, EMPRESA, SEGMENTO, CLIENTE, CUIT, ID_BANCO_ORIGEN, NUMERO_CHEQUE, ");
		str.append("ESTADO, ID_MOTIVO_LEGAJO, FECHA_ULTIMO_ESTADO, ID_ANALISTA, ID_COPROPIETARIO, ID_ANALISTA_TEAM_COMERCIAL ");
		str.append(
				", IMPORTE, FECHA_DEPOSITO, FECHA_NOTIFICACION, FECHA_RECHAZO, FECHA_ALTA_LEGAJO, FECHA_VENCIMIENTO, CODIGO_BANCO, DESCRIPCION_BANCO, FECHA_CIERRE, ID_VALOR ");
		str.append("FROM SHV_SOP_LGJ_BUSQUEDA ");
		StringBuilder strWhere = new StringBuilder();
		if (!Validaciones.isNullOrEmpty(filtro.getIdEmpresa())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" ID_EMPRESA=? ");
			parametros.addCampoAlQuery(filtro.getIdEmpresa(), Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getIdSegmento())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" ID_SEGMENTO=? ");
			parametros.addCampoAlQuery(filtro.getIdSegmento(), Types.VARCHAR);
		}

		if (Validaciones.isCollectionNotEmpty(filtro.getIdClientesLegado())) {
			String queryClientes = "  ID_CLIENTE_LEGADO in (";
			String clientes = "";
			for (String idCliente : filtro.getIdClientesLegado()) {
				clientes = clientes + "?, ";
				// Leading zeros are removed from each client id before binding.
				parametros.addCampoAlQuery(Utilidad.removeStartingZeros(idCliente), Types.VARCHAR);
			}
			queryClientes = queryClientes + clientes.substring(0, clientes.length() - 2) + ")";

			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(queryClientes);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getEstado())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" ESTADO=? ");
			parametros.addCampoAlQuery(filtro.getEstado(), Types.VARCHAR);
		}

		// The included and excluded state lists bind each Estado by name. The delete removes the
		// last two characters, the trailing comma and space. Example: two states give "ESTADO in
		// (?, ?) ".
		if (Validaciones.isCollectionNotEmpty(filtro.getEstados())) {
			StringBuilder queryCollection = new StringBuilder("  ESTADO in (");

			for (Estado estado : filtro.getEstados()) {
				queryCollection.append("?, ");
				parametros.addCampoAlQuery(estado.name(), Types.VARCHAR);
			}
			queryCollection.delete(queryCollection.toString().length() - 2, queryCollection.toString().length());
			queryCollection.append(") ");
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(queryCollection);
		}

		if (Validaciones.isCollectionNotEmpty(filtro.getNotInEstados())) {
			StringBuilder queryCollection = new StringBuilder(" ESTADO NOT in (");
			for (Estado estado : filtro.getNotInEstados()) {
				queryCollection.append("?, ");
				parametros.addCampoAlQuery(estado.name(), Types.VARCHAR);
			}
			queryCollection.delete(queryCollection.toString().length() - 2, queryCollection.toString().length());
			queryCollection.append(") ");
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(queryCollection);
		}

		if (Validaciones.isCollectionNotEmpty(filtro.getIdValores())) {
			StringBuilder queryCollection = new StringBuilder(" ID_VALOR IN (");
			for (Long idValor : filtro.getIdValores()) {
				queryCollection.append("?, ");
				parametros.addCampoAlQuery(idValor, Types.NUMERIC);
			}
			queryCollection.delete(queryCollection.toString().length() - 2, queryCollection.toString().length());
			queryCollection.append(") ");
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(queryCollection);
		}

		// The legajo id is copied into a new Long and bound NUMERIC.
		if (!Validaciones.isObjectNull(filtro.getIdLegajo())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" ID_LEGAJO_CHEQUE_RECHAZADO=? ");
			parametros.addCampoAlQuery(new Long(filtro.getIdLegajo().longValue()), Types.NUMERIC);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getNumeroCheque())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" NUMERO_CHEQUE=? ");
			parametros.addCampoAlQuery(filtro.getNumeroCheque(), Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getAnalista())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere));
			strWhere.append(" ID_ANALISTA=? ");
			parametros.addCampoAlQuery(filtro.getAnalista(), Types.VARCHAR);
		}

		BigDecimal importeDesde;
		BigDecimal importeHasta;
		// Amount bounds are parsed by Utilidad.stringToBigDecimal and applied independently, each
		// inclusive.
		if (!Validaciones.isNullOrEmpty(filtro.getImporteDesde())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" IMPORTE>=? ");
			importeDesde = Utilidad.stringToBigDecimal(filtro.getImporteDesde());
			parametros.addCampoAlQuery(importeDesde, Types.DECIMAL);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getImporteHasta())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" IMPORTE<=? ");
			importeHasta = Utilidad.stringToBigDecimal(filtro.getImporteHasta());
			parametros.addCampoAlQuery(importeHasta, Types.DECIMAL);
		}

		// Legajo dates cover whole days: the start gets 00:00:00 and the end 23:59:59, parsed by
		// the format written into the SQL.
		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaLegajoDesde())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" FECHA_ALTA_LEGAJO>=to_timestamp(?,'");
			strWhere.append("dd/mm/yyyy hh24:mi:ss").append("')");
			parametros.addCampoAlQuery(filtro.getFechaAltaLegajoDesde() + " 00:00:00", Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaLegajoHasta())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" FECHA_ALTA_LEGAJO<=to_timestamp(?,'");
			strWhere.append("dd/mm/yyyy hh24:mi:ss").append("')");
			parametros.addCampoAlQuery(filtro.getFechaAltaLegajoHasta() + " 23:59:59", Types.VARCHAR);
		}

		// The first placeholder is the format used to read FECHA_ALTA_CHEQUE, the second the bound date
		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaChequeDesde())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" TO_DATE(FECHA_ALTA_CHEQUE,?)>=TO_DATE(?,'");
			strWhere.append("dd/mm/yyyy hh24:mi:ss").append("')");
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getFechaAltaChequeDesde() + " 00:00:00", Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(filtro.getFechaAltaChequeHasta())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" TO_DATE(FECHA_ALTA_CHEQUE,?)<=TO_DATE(?,'");
			strWhere.append("dd/mm/yyyy hh24:mi:ss").append("')");
			parametros.addCampoAlQuery("dd/mm/yyyy hh24:mi:ss", Types.VARCHAR);
			parametros.addCampoAlQuery(filtro.getFechaAltaChequeHasta() + " 23:59:59", Types.VARCHAR);
		}

		// Exact due-date match at midnight.
		if (!Validaciones.isNullOrEmpty(filtro.getFechaVencimiento())) {
			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(" FECHA_VENCIMIENTO=to_timestamp(?,'");
			strWhere.append("dd/mm/yyyy hh24:mi:ss')");
			parametros.addCampoAlQuery(filtro.getFechaVencimiento() + " 00:00:00", Types.VARCHAR);
		}

		// Bank codes restrict the search to cheques from any of the listed origin banks.
		if (Validaciones.isCollectionNotEmpty(filtro.getCodigosBancos())) {
			String queryBancos = "  ID_BANCO_ORIGEN IN (";
			String clientes = "";
			for (String codigo : filtro.getCodigosBancos()) {
				clientes = clientes + "?, ";
				parametros.addCampoAlQuery(codigo, Types.VARCHAR);
			}
			queryBancos = queryBancos + clientes.substring(0, clientes.length() - 2) + ")";

			strWhere.append(obtenerOperadorBusqueda(strWhere)).append(queryBancos);
		}

		if (strWhere.toString().length() != 0) {
			str.append(strWhere);
		}

		str.append(" order by FECHA_ALTA_LEGAJO DESC");
		parametros.setSql(str.toString());
		return parametros;
	}

	/**
	 * Maps legajo rows into result beans returned as Bean. Date columns other than FECHA_RECHAZO
	 * are read as text in yyyy-MM-dd HH:mm:ss form and reformatted by
	 * Utilidad.deserializeAndFormatDate; a parse failure is wrapped by the catch.
	 */
	@Override
	public List<Bean> listarLegajosChequeRechazado(VistaSoporteLegajoChequeRechazadoFiltro legajoFiltro)
			throws PersistenciaExcepcion {
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaLegajoChequeRechazado(legajoFiltro);
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			List<Bean> resultado = new ArrayList<>();
			for (Map<String, Object> archivo : listaResultadoQuery) {
				VistaSoporteResultadoBusquedaLegajoChequeRechazado reg = new VistaSoporteResultadoBusquedaLegajoChequeRechazado();
				if (!Validaciones.isObjectNull(archivo.get("EMPRESA"))) {
					reg.setEmpresa(archivo.get("EMPRESA").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("SEGMENTO"))) {
					reg.setSegmento(archivo.get("SEGMENTO").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_LEGAJO_CHEQUE_RECHAZADO"))) {
					reg.setIdLegajo(new Long(archivo.get("ID_LEGAJO_CHEQUE_RECHAZADO").toString()));
				}

				if (!Validaciones.isObjectNull(archivo.get("CLIENTE"))) {
					reg.setCliente(archivo.get("CLIENTE").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("CUIT"))) {
					reg.setCuit(archivo.get("CUIT").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("DESCRIPCION_BANCO"))) {
					reg.setBancoOrigen(archivo.get("DESCRIPCION_BANCO").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("NUMERO_CHEQUE"))) {
					reg.setNroCheque(archivo.get("NUMERO_CHEQUE").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("ESTADO"))) {
					reg.setEstado(archivo.get("ESTADO").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_MOTIVO_LEGAJO"))) {
					reg.setMotivo(archivo.get("ID_MOTIVO_LEGAJO").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("FECHA_ULTIMO_ESTADO"))) {
					reg.setFechaUltimoEstado(Utilidad.deserializeAndFormatDate(
							archivo.get("FECHA_ULTIMO_ESTADO").toString(), "yyyy-MM-dd HH:mm:ss"));
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA"))) {
					reg.setAnalista(archivo.get("ID_ANALISTA").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO"))) {
					reg.setCopropietario(archivo.get("ID_COPROPIETARIO").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TEAM_COMERCIAL"))) {
					reg.setAnalistaTeamComercial(archivo.get("ID_ANALISTA_TEAM_COMERCIAL").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("IMPORTE"))) {
					reg.setImporte(archivo.get("IMPORTE").toString());
				}

				if (!Validaciones.isObjectNull(archivo.get("FECHA_ALTA_LEGAJO"))) {
					reg.setFechaAlta(Utilidad.deserializeAndFormatDate(archivo.get("FECHA_ALTA_LEGAJO").toString(),
							"yyyy-MM-dd HH:mm:ss"));
				}

				if (!Validaciones.isObjectNull(archivo.get("FECHA_NOTIFICACION"))) {
					reg.setFechaNotificacion(Utilidad.deserializeAndFormatDate(
							archivo.get("FECHA_NOTIFICACION").toString(), "yyyy-MM-dd HH:mm:ss"));
				}

				if (!Validaciones.isObjectNull(archivo.get("FECHA_CIERRE"))) {
					reg.setFechaCierre(Utilidad.deserializeAndFormatDate(archivo.get("FECHA_CIERRE").toString(),
							"yyyy-MM-dd HH:mm:ss"));
				}

				if (!Validaciones.isObjectNull(archivo.get("FECHA_RECHAZO"))) {
					reg.setFechaRechazo((Date) archivo.get("FECHA_RECHAZO"));
				}

				if (!Validaciones.isObjectNull(archivo.get("ID_VALOR"))) {
					// ID_VALOR is parsed from its text with Long.parseLong.
					reg.setIdValor(Long.parseLong(archivo.get("ID_VALOR").toString()));
				}

				resultado.add(reg);
			}
			return resultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Builds the related-cobros query of a legajo. Legajo id and state are both optional, the
	 * state is bound by its enum name, and the newest imputation comes first.
	 */
	private QueryParametrosUtil obtenerSQLConsultaLegajoChequeRechazadoCobrosRelacionados(
			VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro filtro) {
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		String str = "select ID_LEGAJO_CHEQUE_RECHAZADO, ESTADO, SISTEMA_IMPUTACION, ID_OPERACION, TIPO_DOCUMENTO, NUMERO_LEGAL_DOCUMENTO, NUMERO_REFERENCIA_DOCUMENTO,CONVENIO_FINANCIACION, CUOTA_FINANCIACION, CLIENTE_LEGADO_DOCUMENTO, IMPORTE_TOTAL_DOCUMENTO, IMPORTE_TOTAL_CHEQUE, IMPORTE_TOTAL_EFECTIVO, IMPORTE_TOTAL_RETENCIONES, IMPORTE_TOTAL_BONOS,IMPORTE_TOTAL_OTRAS_MONEDAS, FECHA_IMPUTACION, ID_REVERSION, ANALISTA, COPROPIETARIO, ANALISTA_TEAM_COMERCIAL, ID_CHEQUE_RECHAZADO_COBRO , FECHA_REVERSION, NOMBRE_ARCHIVO_REVERSION, ESTADO_REVERSION_SHIVA, ESTADO_REVERSION_ICE, SISTEMA_ORIGEN, ID_OPERACION_REVERSION FROM SHV_SOP_LGJ_COBRO_RELACIONADO";

		String strWhere = "";
		if (!Validaciones.isObjectNull(filtro.getIdLegajoChequeRechazado())) {
			strWhere = strWhere + obtenerOperadorBusqueda(strWhere) + " ID_LEGAJO_CHEQUE_RECHAZADO=? ";
			parametros.addCampoAlQuery(filtro.getIdLegajoChequeRechazado(), Types.NUMERIC);
		}
		if (!Validaciones.isObjectNull(filtro.getEstado())) {
			strWhere = strWhere + obtenerOperadorBusqueda(strWhere) + " ESTADO=? ";
			parametros.addCampoAlQuery(filtro.getEstado().name(), Types.VARCHAR);
		}

		if (!Validaciones.isNullOrEmpty(strWhere)) {
			str = str + strWhere;
		}
		str = str + " order by FECHA_IMPUTACION DESC";
		parametros.setSql(str);
		return parametros;
	}

	/**
	 * Maps related cobros, mostly as text. Imputation and reversal dates are read as yyyy-MM-dd
	 * HH:mm:ss text and reformatted, and SISTEMA_ORIGEN becomes a SistemaEnum.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> listarCobrosRelacionados(
			VistaSoporteLegajoChequeRechazadoCobroRelacionadoFiltro filtro
			) throws PersistenciaExcepcion {
		
		try{
			QueryParametrosUtil qp = obtenerSQLConsultaLegajoChequeRechazadoCobrosRelacionados(filtro);
			
			List<Map<String,Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			
			List<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado> resultado = new ArrayList<VistaSoporteResultadoBusquedaLegajoCobrosRelacionado>();
			VistaSoporteResultadoBusquedaLegajoCobrosRelacionado reg;
			for (Map<String,Object> archivo : listaResultadoQuery) {
				reg = new VistaSoporteResultadoBusquedaLegajoCobrosRelacionado();
				if(!Validaciones.isObjectNull(archivo.get("SISTEMA_IMPUTACION"))){
					reg.setSistema(archivo.get("SISTEMA_IMPUTACION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))){
					reg.setIdOperacion(archivo.get("ID_OPERACION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("TIPO_DOCUMENTO"))){
					reg.setTipoDocumento(archivo.get("TIPO_DOCUMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_LEGAL_DOCUMENTO"))){
					reg.setNumeroLegal(archivo.get("NUMERO_LEGAL_DOCUMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_REFERENCIA_DOCUMENTO"))){
					reg.setNumeroReferencia(archivo.get("NUMERO_REFERENCIA_DOCUMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("CONVENIO_FINANCIACION"))){
					reg.setConvenioFinanciacion(archivo.get("CONVENIO_FINANCIACION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("CUOTA_FINANCIACION"))){
					reg.setCuotaFinanciacion(archivo.get("CUOTA_FINANCIACION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("CLIENTE_LEGADO_DOCUMENTO"))){
					reg.setClienteLegado(archivo.get("CLIENTE_LEGADO_DOCUMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_DOCUMENTO"))){
					reg.setImporteTotalDocumento(archivo.get("IMPORTE_TOTAL_DOCUMENTO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_CHEQUE"))){
					reg.setImporteTotalCheque(archivo.get("IMPORTE_TOTAL_CHEQUE").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_EFECTIVO"))){
					reg.setImporteTotalEfectivo(archivo.get("IMPORTE_TOTAL_EFECTIVO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_RETENCIONES"))){
					reg.setImporteTotalRetenciones(archivo.get("IMPORTE_TOTAL_RETENCIONES").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_BONOS"))){
					reg.setImporteTotalBonos(archivo.get("IMPORTE_TOTAL_BONOS").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_OTRAS_MONEDAS"))){
					reg.setImporteTotalOtrasMonedas(archivo.get("IMPORTE_TOTAL_OTRAS_MONEDAS").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_IMPUTACION"))){
					reg.setFechaImputacion(Utilidad.deserializeAndFormatDate(archivo.get("FECHA_IMPUTACION").toString(),"yyyy-MM-dd HH:mm:ss"));
				} 
				if(!Validaciones.isObjectNull(archivo.get("ID_REVERSION"))){
					reg.setIdDescobro(archivo.get("ID_REVERSION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ANALISTA"))){
					reg.setAnalista(archivo.get("ANALISTA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("COPROPIETARIO"))){
					reg.setCopropietario(archivo.get("COPROPIETARIO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ANALISTA_TEAM_COMERCIAL"))){
					reg.setIdAnalistaTeamComercial(archivo.get("ANALISTA_TEAM_COMERCIAL").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_CHEQUE_RECHAZADO_COBRO"))){
					reg.setIdChequeRechazadoCobro(archivo.get("ID_CHEQUE_RECHAZADO_COBRO").toString());
				}if(!Validaciones.isObjectNull(archivo.get("ID_CHEQUE_RECHAZADO_COBRO"))){
					reg.setIdChequeRechazadoCobro(archivo.get("ID_CHEQUE_RECHAZADO_COBRO").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("FECHA_REVERSION"))){
					reg.setFechaReversion(Utilidad.deserializeAndFormatDate(archivo.get("FECHA_REVERSION").toString(),"yyyy-MM-dd HH:mm:ss"));
				}
				if(!Validaciones.isObjectNull(archivo.get("NOMBRE_ARCHIVO_REVERSION"))){
					reg.setNombreArchivoReversion(archivo.get("NOMBRE_ARCHIVO_REVERSION").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ESTADO_REVERSION_SHIVA"))){
					reg.setEstadoReversionShiva(archivo.get("ESTADO_REVERSION_SHIVA").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ESTADO_REVERSION_ICE"))){
					reg.setEstadoReversionIce(archivo.get("ESTADO_REVERSION_ICE").toString());
				}				
				if(!Validaciones.isObjectNull(archivo.get("SISTEMA_ORIGEN"))){
					reg.setSistemaOrigen(SistemaEnum.getEnumByName(archivo.get("SISTEMA_ORIGEN").toString()));	
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION_REVERSION"))){
					reg.setIdOperacionDescobro(archivo.get("ID_OPERACION_REVERSION").toString());	
				}
				resultado.add(reg);
			}			
			return resultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}	

	/**
	 * Returns the reversal summary of one operation from the related-cobros view. GROUP BY
	 * collapses repeated rows, so there is one row per distinct reversal state and reversal
	 * operation. No row returns null, one row fills the bean, and more than one raises
	 * NegocioExcepcion. A database failure is logged with Traza and rethrown as NegocioExcepcion.
	 */
	@Override
	public VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado obtenerLegajoChequeRechazadoCobrosRelacionadosEstadoReversionShivaBy (Long idOperacion) throws NegocioExcepcion{
		QueryParametrosUtil parametros = new QueryParametrosUtil();
		StringBuilder str = new StringBuilder();
		VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado reg = null;
		
		str.append("select ESTADO_REVERSION_SHIVA, ID_OPERACION, ID_OPERACION_REVERSION ");
		str.append("FROM SHV_SOP_LGJ_COBRO_RELACIONADO " );
		str.append( "where id_operacion = ? " );
		str.append("GROUP BY ESTADO_REVERSION_SHIVA, ID_OPERACION, ID_OPERACION_REVERSION" );	
		
		parametros.addCampoAlQuery(idOperacion, Types.NUMERIC);		
		parametros.setSql(str.toString());
		
		List<Map<String, Object>> listaResultadoQuery;
		
		try{
			listaResultadoQuery= buscarUsandoSQL(parametros);
		}	
		catch (PersistenciaExcepcion e){
			Traza.error(getClass(),  e.getMessage());
			throw new NegocioExcepcion( e.getMessage(), e );			
		}
		
		// Only one active reversal per collection is allowed
		if (listaResultadoQuery.size() >1){
			Traza.error(getClass(),  "Error hay mas una reversion por cobro activa");
			throw new NegocioExcepcion("Error hay mas una reversion por cobro activa");	
		}	
		
		// After the check above, this loop runs at most once.
		for (Map<String,Object> archivo : listaResultadoQuery) {
			reg = new VistaSoporteResultadoBusquedaLegajoCobrosRelacionadoSimplificado();
			
			if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION_REVERSION"))){
				reg.setIdOperacionDescobro(archivo.get("ID_OPERACION_REVERSION").toString());
			}
			if(!Validaciones.isObjectNull(archivo.get("ESTADO_REVERSION_SHIVA"))){
				reg.setEstadoReversionShiva(archivo.get("ESTADO_REVERSION_SHIVA").toString());
			}
			if(!Validaciones.isObjectNull(archivo.get("ID_OPERACION"))){
				reg.setIdOperacion(archivo.get("ID_OPERACION").toString());
			}
			
		}	
		
		return reg;	
		
	}
	
	/**
	 * Detail documents of a legajo. The left join adds the stored balance and its update time from
	 * SHV_LGJ_CHEQUE_RECHA_DET_DOCUM when a detail row of the same cheque shares the reference
	 * number or the legal number. Otherwise those two columns are null.
	 */
	private QueryParametrosUtil obtenerSQLConsultaChequeRechazadoDetalleDocumento(Long idLegajoChequeRechazado) {

		QueryParametrosUtil parametros = new QueryParametrosUtil();
		StringBuilder str = new StringBuilder("SELECT ");
		str.append("VISTA.ID_LEGAJO_CHEQUE_RECHAZADO AS ID_LEGAJO_CHEQUE_RECHAZADO ");
		str.append(",VISTA.ID_CHEQUE_RECHAZADO AS ID_CHEQUE_RECHAZADO ");
		str.append(",VISTA.SISTEMA_ORIGEN AS SISTEMA_ORIGEN ");
		str.append(",VISTA.SISTEMA_IMPUTACION AS SISTEMA_IMPUTACION ");
		str.append(",VISTA.TIPO_DOCUMENTO AS TIPO_DOCUMENTO ");
		str.append(",VISTA.NUMERO_LEGAL_DOCUMENTO AS NUMERO_LEGAL ");
		str.append(",VISTA.NUMERO_REFERENCIA_DOCUMENTO AS NUMERO_REFERENCIA_MIC ");
		str.append(",VISTA.CLIENTE_LEGADO_DOCUMENTO AS ID_CLIENTE_LEGADO ");
		str.append(",VISTA.IMPORTE_TOTAL_DOCUMENTO AS IMPORTE_TOTAL_DOCUMENTO ");
		str.append(",VISTA.SALDO_DOCU_LUEGO_APLICA AS SALDO_DOCU_LUEGO_APLICA ");
		str.append(",VISTA.IMPORTE_APLICADO_CHEQUE AS IMPORTE_APLICADO_CHEQUE ");
		str.append(",DOCUM.SALDO_TOTAL_DOCUMENTO AS SALDO_TOTAL_DOCUMENTO ");
		str.append(",DOCUM.FECHA_ACTUALIZACION AS FECHA_ACTUALIZACION ");
		str.append(",VISTA.MONEDA_DOCUMENTO AS MONEDA ");
		str.append(",VISTA.MONEDA_DOLAR AS MONEDA_DOLAR ");
		str.append(",VISTA.IMPORTE_DOLAR AS IMPORTE_DOLAR ");
		str.append("FROM SHV_SOP_LGJ_COBRO_RELACIONADO VISTA ");
		str.append("LEFT JOIN SHV_LGJ_CHEQUE_RECHA_DET_DOCUM DOCUM ON (VISTA.ID_CHEQUE_RECHAZADO = DOCUM.ID_CHEQUE_RECHAZADO AND (VISTA.NUMERO_REFERENCIA_DOCUMENTO=DOCUM.NUMERO_REFERENCIA_MIC OR DOCUM.NUMERO_LEGAL=VISTA.NUMERO_LEGAL_DOCUMENTO)) ");
		
		str.append("WHERE VISTA.ID_LEGAJO_CHEQUE_RECHAZADO=? ");
		str.append("ORDER BY VISTA.SISTEMA_ORIGEN, VISTA.TIPO_DOCUMENTO, VISTA.NUMERO_LEGAL_DOCUMENTO, VISTA.NUMERO_REFERENCIA_DOCUMENTO ");

		parametros.addCampoAlQuery(idLegajoChequeRechazado, Types.NUMERIC);
		parametros.setSql(str.toString());

		return parametros;
	}
	
	/**
	 * Maps the legajo's detail documents. The imputation system, client id, currency and amount
	 * each need a decision, described next to them.
	 */
	@Override
	public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> listarChequeRechazadoDetalleDocumento(Long idLegajoChequeRechazado) throws PersistenciaExcepcion {	
		
		try {
			QueryParametrosUtil qp = obtenerSQLConsultaChequeRechazadoDetalleDocumento(idLegajoChequeRechazado);
			List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
			VistaSoporteResultadoBusquedaLegajoDetalleDocumento reg ;
			List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> resultado = new ArrayList<VistaSoporteResultadoBusquedaLegajoDetalleDocumento>();
			for (Map<String, Object> archivo : listaResultadoQuery) {
				reg = new VistaSoporteResultadoBusquedaLegajoDetalleDocumento();
				if(!Validaciones.isObjectNull(archivo.get("ID_CHEQUE_RECHAZADO"))){
					reg.setIdChequeRechazado(Long.parseLong(archivo.get("ID_CHEQUE_RECHAZADO").toString()));
				}
				if(!Validaciones.isObjectNull(archivo.get("sistema_origen"))){
					reg.setSistemaOrigen(SistemaEnum.getEnumByName(archivo.get("sistema_origen").toString()));
				}
				// For ICE documents the imputation system comes from the ICE billing type code
				if(SistemaEnum.ICE.equals(reg.getSistemaOrigen())){
					if(!Validaciones.isObjectNull(archivo.get("sistema_imputacion"))){				
					TipoFacturacionIceEnum tipoFacturacionIceEnum = TipoFacturacionIceEnum.getEnumByCodigo(archivo.get("sistema_imputacion").toString());	
					if(!Validaciones.isObjectNull(tipoFacturacionIceEnum)){
						reg.setSistemaImputacion(SistemaEnum.getEnumByName(tipoFacturacionIceEnum.sistema().toUpperCase()));
					}
					}
				}
				else{ 
					if(!Validaciones.isObjectNull(archivo.get("sistema_imputacion"))){
				    reg.setSistemaImputacion(SistemaEnum.getEnumByName(archivo.get("sistema_imputacion").toString()));
					}
				}				
				// The document type is shown as its capitalized enum description, or as the
				// capitalized raw code when no enum matches.
				if(!Validaciones.isObjectNull(archivo.get("TIPO_DOCUMENTO"))){
					String tipoDocumento =  archivo.get("TIPO_DOCUMENTO").toString();
					TipoComprobanteEnum tipoComprobante = TipoComprobanteEnum.getEnumByName(tipoDocumento);
					if(!Validaciones.isObjectNull(tipoComprobante)){
						reg.setTipoComprobante(Utilidad.capitalizarCadena(tipoComprobante.getDescripcion()));
					}else{
						reg.setTipoComprobante(Utilidad.capitalizarCadena(tipoDocumento));
					}
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_REFERENCIA_MIC"))){
					reg.setNumeroReferenciaMic(archivo.get("NUMERO_REFERENCIA_MIC").toString());
				}
				if(!Validaciones.isObjectNull(archivo.get("ID_CLIENTE_LEGADO"))){
					// The legacy client id is the first space-separated token of the field
					String str = archivo.get("ID_CLIENTE_LEGADO").toString();
					String lista[] = str.split(" ");
					// Only a numeric first token is kept. Example: "123 CLIENTE" sets 123, and a
					// first token that is not a number leaves the id unset.
					if(lista.length > 0){					
						if (Validaciones.isNumeric(lista[0])) {
							reg.setIdClienteLegado(Long.parseLong(lista[0]));
						}
					}
				}
				if(!Validaciones.isObjectNull(archivo.get("NUMERO_LEGAL"))){
					reg.setNumeroLegal(archivo.get("NUMERO_LEGAL").toString());
				}								
				// The dollar currency column takes precedence over the document currency. When it
				// is DOL, the dollar amount replaces the document total.
				if(!Validaciones.isObjectNull(archivo.get("MONEDA_DOLAR"))){
					reg.setMonedaDocumento(MonedaEnum.getEnumByName(archivo.get("MONEDA_DOLAR").toString()));					
				}
				else if(!Validaciones.isObjectNull(archivo.get("MONEDA"))){
					reg.setMonedaDocumento(MonedaEnum.getEnumByName(archivo.get("MONEDA").toString()));			
				}
				if(!Validaciones.isObjectNull(archivo.get("MONEDA_DOLAR")) && MonedaEnum.DOL.equals(MonedaEnum.getEnumByName(archivo.get("MONEDA_DOLAR").toString()))){								
					reg.setImporteTotalDocumento((BigDecimal) archivo.get("IMPORTE_DOLAR"));
				} else if(!Validaciones.isObjectNull(archivo.get("IMPORTE_TOTAL_DOCUMENTO"))){							
					reg.setImporteTotalDocumento((BigDecimal) archivo.get("IMPORTE_TOTAL_DOCUMENTO"));
				}  
								
				if(!Validaciones.isObjectNull(archivo.get("SALDO_DOCU_LUEGO_APLICA"))){								
					reg.setSaldoDocumentoLuegoAplicarCheque((BigDecimal) archivo.get("SALDO_DOCU_LUEGO_APLICA"));
				}
				if(!Validaciones.isObjectNull(archivo.get("IMPORTE_APLICADO_CHEQUE"))){								
					reg.setImporteAplicadoDelCheque((BigDecimal) archivo.get("IMPORTE_APLICADO_CHEQUE"));
				}
				if(!Validaciones.isObjectNull(archivo.get("SALDO_TOTAL_DOCUMENTO"))){								
					reg.setSaldoActualDocumento((BigDecimal) archivo.get("SALDO_TOTAL_DOCUMENTO"));
				}				
				if(!Validaciones.isObjectNull(archivo.get("FECHA_ACTUALIZACION"))){
					reg.setFechaConsultaSaldo(Utilidad.deserializeAndFormatDate(archivo.get("FECHA_ACTUALIZACION").toString(),"yyyy-MM-dd HH:mm:ss"));
				}								
				resultado.add(reg);
			}
			return resultado;
		} catch (Exception e) {
			throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}


    /**
     * Lists the documents related to a legajo, one per distinct combination of systems, type,
     * numbers, client and currency. Only the imputation systems in the SQL's literal list are
     * included, and DUC documents are left out. The repository is flushed first so the view
     * reflects pending changes. An empty result is logged and returned as an empty list, and a
     * database failure becomes NegocioExcepcion.
     */
    @Override
    public List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> obtenerChequeRechazadoDetalleDocumentoBy(
            Long idLegajo) throws NegocioExcepcion {
        QueryParametrosUtil parametros = new QueryParametrosUtil();
        StringBuffer consulta = new StringBuffer();
        VistaSoporteResultadoBusquedaLegajoDetalleDocumento reg = null;
        List<VistaSoporteResultadoBusquedaLegajoDetalleDocumento> lista = new ArrayList<>();

        legajoChequeRechazadoRepositorio.flush();

        consulta.append("select cobro.sistema_imputacion, cobro.sistema_origen, cobro.TIPO_DOCUMENTO, cobro.numero_legal_documento, ");
        consulta.append("cobro.numero_referencia_documento, cobro.cliente_legado_documento, moneda_documento ");
        consulta.append("FROM SHV_SOP_LGJ_COBRO_RELACIONADO cobro ");
        consulta.append(
                "where cobro.id_legajo_cheque_rechazado = ? AND cobro.sistema_imputacion IN ('CALIPSO', 'MIC', '00', '97', '77', '96') " +
                        "and cobro.TIPO_DOCUMENTO != 'DUC' ");

        consulta.append("GROUP BY cobro.sistema_imputacion, cobro.sistema_origen, cobro.TIPO_DOCUMENTO, cobro.numero_legal_documento, cobro.numero_referencia_documento, ");
        consulta.append("cobro.cliente_legado_documento, moneda_documento ");

        parametros.addCampoAlQuery(idLegajo, Types.NUMERIC);
        //obtener documentos relacionados
        parametros.setSql(consulta.toString());

        List<Map<String, Object>> listaResultadoQuery;
        try {
            listaResultadoQuery = buscarUsandoSQL(parametros);
        } catch (PersistenciaExcepcion e) {
            Traza.error(getClass(), e.getMessage());
            throw new NegocioExcepcion(e.getMessage(), e);
        }

        if (listaResultadoQuery.isEmpty()) {
            Traza.error(getClass(), "Error al recuperar documentos relacionados");
            return lista;
        }

        for (Map<String, Object> archivo : listaResultadoQuery) {
            reg = new VistaSoporteResultadoBusquedaLegajoDetalleDocumento();

            if (!Validaciones.isObjectNull(archivo.get("sistema_origen"))) {
                reg.setSistemaOrigen(SistemaEnum.getEnumByName(archivo.get("sistema_origen").toString()));
            }

            if (SistemaEnum.ICE.equals(reg.getSistemaOrigen())) {
                if (!Validaciones.isObjectNull(archivo.get("sistema_imputacion"))) {
                    TipoFacturacionIceEnum tipoFacturacionIceEnum = TipoFacturacionIceEnum.getEnumByCodigo(archivo.get("sistema_imputacion").toString());

                    if (!Validaciones.isObjectNull(tipoFacturacionIceEnum)) {
                        reg.setSistemaImputacion(SistemaEnum.getEnumByName(tipoFacturacionIceEnum.sistema().toUpperCase()));
                    }
                }
            } else {
                if (!Validaciones.isObjectNull(archivo.get("sistema_imputacion"))) {
                    reg.setSistemaImputacion(SistemaEnum.getEnumByName(archivo.get("sistema_imputacion").toString()));
                }
            }

            if (!Validaciones.isObjectNull(archivo.get("TIPO_DOCUMENTO"))) {
                String tipoDocumento = archivo.get("TIPO_DOCUMENTO").toString();

                // FAC and DEB show their enum description. Other types are shown as their
                // capitalized code.
                if (TipoComprobanteEnum.FAC.name().equals(tipoDocumento)
                        || TipoComprobanteEnum.DEB.name().equals(tipoDocumento)
                        ) {
                    reg.setTipoComprobante(TipoComprobanteEnum.getEnumByName(tipoDocumento).getDescripcion());
                } else {
                    reg.setTipoComprobante(Utilidad.capitalizarCadena(tipoDocumento));
                }
            }

            if (!Validaciones.isObjectNull(archivo.get("cliente_legado_documento"))) {
                String[] clienteVector = archivo.get("cliente_legado_documento").toString().split(" ");
                // The client id is the numeric first token of cliente_legado_documento and is kept
                // only when it is greater than zero.
                if (clienteVector.length > 0 && Validaciones.isNumeric(clienteVector[0])) {
                    Long numero = Long.parseLong(clienteVector[0]);
                    if (numero > 0) {
                        reg.setIdClienteLegado(numero);
                    }
                }
            }

            if (!Validaciones.isObjectNull(archivo.get("numero_legal_documento"))) {
                reg.setNumeroLegal(archivo.get("numero_legal_documento").toString());
            }

            if (!Validaciones.isObjectNull(archivo.get("numero_referencia_documento"))) {
                reg.setNumeroReferenciaMic(archivo.get("numero_referencia_documento").toString());
            }

            if (!Validaciones.isObjectNull(archivo.get("moneda_documento"))) {
                reg.setMonedaDocumento(MonedaEnum.getEnumByName(archivo.get("moneda_documento").toString()));
            }

            lista.add(reg);
        }

        return lista;
    }

    /**
     * Selects the rows of the lowest rule number in the conciliation motor view. The subquery
     * recomputes min(regla) on each run.
     */
    private QueryParametrosUtil obtenerSQLConsultaMotorConciliacion() {
        StringBuffer consulta;
        QueryParametrosUtil parametros;

        consulta = new StringBuffer();
        parametros = new QueryParametrosUtil();

        consulta.append(" SELECT * ");
        consulta.append("  FROM shv_sop_motor_conciliacion ");
        consulta.append(" where regla  =  (SELECT min(regla) FROM shv_sop_motor_conciliacion) ");

        parametros.setSql(consulta.toString());

        return parametros;
    }

    /**
     * Runs the lowest-rule query from the builder above and maps it.
     */
    @Override
    public List<VistaSoporteMotorConciliacion> listarRegistrosMotorConciliacion() throws PersistenciaExcepcion {
        try {
            QueryParametrosUtil qp = obtenerSQLConsultaMotorConciliacion();
            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

            List<VistaSoporteMotorConciliacion> resultado = mapearVistaSopporteMotorConciliacion(listaResultadoQuery);
            return resultado;

        } catch (Exception e) {
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Runs the same lowest-rule query, written out inline, and maps it the same way.
     */
    @Override
    public List<VistaSoporteMotorConciliacion> listarRegistrosMotorConciliacionPorReglaMenor() throws
            PersistenciaExcepcion {
        try {
            StringBuffer consulta;
            QueryParametrosUtil qp;

            consulta = new StringBuffer();
            qp = new QueryParametrosUtil();

            consulta.append(" SELECT * ");
            consulta.append("  FROM shv_sop_motor_conciliacion ");
            consulta.append(" where regla  =  (SELECT min(regla) FROM shv_sop_motor_conciliacion) ");

            qp.setSql(consulta.toString());

            List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

            List<VistaSoporteMotorConciliacion> resultado = mapearVistaSopporteMotorConciliacion(listaResultadoQuery);
            return resultado;

        } catch (Exception e) {
            throw new PersistenciaExcepcion(e.getMessage(), e);
        }
    }

    /**
     * Maps conciliation motor rows. The columns fall into three groups by source: AVC record,
     * boleta and value. Ids are parsed from text with Long.parseLong, and dates and amounts are
     * cast. A failure on any row is wrapped in PersistenciaExcepcion with the original cause,
     * stopping the whole mapping.
     */
    private List<VistaSoporteMotorConciliacion> mapearVistaSopporteMotorConciliacion(
            List<Map<String, Object>> listaResultadoQuery) throws PersistenciaExcepcion {
        List<VistaSoporteMotorConciliacion> resultado = new ArrayList<>();

        for (Map<String, Object> archivo : listaResultadoQuery) {
            VistaSoporteMotorConciliacion reg = new VistaSoporteMotorConciliacion();

            try {

                if (!Validaciones.isObjectNull(archivo.get("REGLA"))) {
                    reg.setRegla(archivo.get("REGLA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("TIPO"))) {
                    reg.setTipo(archivo.get("TIPO").toString());
                }


                if (!Validaciones.isObjectNull(archivo.get("ID_REGISTRO_AVC"))) {
                    reg.setRavcIdRegistroAvc(Long.parseLong(archivo.get("ID_REGISTRO_AVC").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("ID_ARCHIVO_AVC"))) {
                    reg.setRavcIdArchivoAvc(Long.parseLong(archivo.get("ID_ARCHIVO_AVC").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_ID_WORKFLOW"))) {
                    reg.setRavcIdWorkflow(Long.parseLong(archivo.get("RAVC_ID_WORKFLOW").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_FECHA_ULTIMA_MODIFI"))) {
                    reg.setRavcFechaUltimaModificacion((Date) archivo.get("RAVC_FECHA_ULTIMA_MODIFI"));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_ESTADO"))) {
                    reg.setRavcEstadoWorkflow(archivo.get("RAVC_ESTADO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_IMPORTE"))) {
                    reg.setRavcImporte((BigDecimal) archivo.get("RAVC_IMPORTE"));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_ID_ACUERDO"))) {
                    reg.setRavcIdAcuerdo(archivo.get("RAVC_ID_ACUERDO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_CODIGO_CLIENTE"))) {
                    reg.setRavcCodigoCliente(archivo.get("RAVC_CODIGO_CLIENTE").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_TIPO_VALOR"))) {
                    reg.setRavcTipoValor(archivo.get("RAVC_TIPO_VALOR").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_NUMERO_BOLETA"))) {
                    reg.setRavcNumeroBoleta(archivo.get("RAVC_NUMERO_BOLETA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_NUMERO_CHEQUE"))) {
                    reg.setRavcNumeroCheque(archivo.get("RAVC_NUMERO_CHEQUE").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_FECHA_DE_PAGO"))) {
                    reg.setRavcFechaDePago((Date) archivo.get("RAVC_FECHA_DE_PAGO"));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_CODIGO_BANCO"))) {
                    reg.setRavcCodigoBanco(archivo.get("RAVC_CODIGO_BANCO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("RAVC_FECHA_VENCIMIENTO"))) {
                    reg.setRavcFechaVencimiento((Date) archivo.get("RAVC_FECHA_VENCIMIENTO"));
                }


                if (!Validaciones.isObjectNull(archivo.get("ID_BOLETA"))) {
                    reg.setBolIdBoleta(Long.parseLong(archivo.get("ID_BOLETA").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("BOLETA_ID_WORKFLOW"))) {
                    reg.setBolIdWorkflow(Long.parseLong(archivo.get("BOLETA_ID_WORKFLOW").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("BOLETA_ESTADO"))) {
                    reg.setBoletaEstadoWorkflow(archivo.get("BOLETA_ESTADO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("BOLETA_FECHA_ULTIMA_MODIFI"))) {
                    reg.setBoletaFechaUltimaModificacion((Date) archivo.get("BOLETA_FECHA_ULTIMA_MODIFI"));
                }
                if (!Validaciones.isObjectNull(archivo.get("BOLETA_NUMERO_BOLETA"))) {
                    reg.setBolNumeroBoleta(archivo.get("BOLETA_NUMERO_BOLETA").toString());
                }


                if (!Validaciones.isObjectNull(archivo.get("ID_VALOR"))) {
                    reg.setValIdValor(Long.parseLong(archivo.get("ID_VALOR").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_WORKFLOW"))) {
                    reg.setValIdWorkflow(Long.parseLong(archivo.get("VALOR_ID_WORKFLOW").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ESTADO"))) {
                    reg.setValorEstadoWorkflow(archivo.get("VALOR_ESTADO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_CLIENTE_LEGADO"))) {
                    reg.setValClienteLegado(archivo.get("VALOR_CLIENTE_LEGADO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_TIPO_VALOR"))) {
                    reg.setValTipoValor(archivo.get("VALOR_TIPO_VALOR").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ACUERDO"))) {
                    reg.setValAcuerdo(archivo.get("VALOR_ACUERDO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_IMPORTE"))) {
                    reg.setValImporte((BigDecimal) archivo.get("VALOR_IMPORTE"));
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_NUMERO_CHEQUE"))) {
                    reg.setValNumeroCheque(archivo.get("VALOR_NUMERO_CHEQUE").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_EMPRESA"))) {
                    reg.setValIdEmpresa(archivo.get("VALOR_ID_EMPRESA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_SEGMENTO"))) {
                    reg.setValIdSegmento(archivo.get("VALOR_ID_SEGMENTO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_CODIGO_CLIENTE_AGRUPADOR"))) {
                    reg.setValCodigoClienteAgrupador(archivo.get("VALOR_CODIGO_CLIENTE_AGRUPADOR").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_RAZON_SOCIAL_CLI_AGRUP"))) {
                    reg.setValRazonSocialCliAgrup(archivo.get("VALOR_RAZON_SOCIAL_CLI_AGRUP").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_ANALISTA"))) {
                    reg.setValIdAnalista(archivo.get("VALOR_ID_ANALISTA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_COPROPIETARIO"))) {
                    reg.setValIdCopropietario(archivo.get("VALOR_ID_COPROPIETARIO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_ID_MOTIVO"))) {
                    reg.setValIdMotivo(archivo.get("VALOR_ID_MOTIVO").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_OPERACION_ASOCIADA"))) {
                    reg.setValOperacionAsociada(archivo.get("VALOR_OPERACION_ASOCIADA").toString());
                }
                if (!Validaciones.isObjectNull(archivo.get("VALOR_FECHA_ULTIMA_MODIFI"))) {
                    reg.setValorFechaUltimaModificacion((Date) archivo.get("VALOR_FECHA_ULTIMA_MODIFI"));
                }

                if (!Validaciones.isObjectNull(archivo.get("BOLETA_ID_ACUERDO"))) {
                    reg.setBoletaIdAcuerdo(archivo.get("BOLETA_ID_ACUERDO").toString());
                }


            } catch (Exception e) {
                throw new PersistenciaExcepcion(e.getMessage(), e);
            }

            resultado.add(reg);
        }

        return resultado;
    }

}
