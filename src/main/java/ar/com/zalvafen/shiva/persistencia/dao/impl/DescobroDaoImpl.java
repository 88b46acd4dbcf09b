/*
 * Reads and writes descobro records and their related rows, using Spring Data repositories for
 * saves and deletes and HQL or native SQL queries run through the inherited Dao helpers. Save and
 * delete methods go through a repository and flush at once, and many methods wrap any failure in
 * PersistenciaExcepcion. Before a descobro is saved, its operation gets an id from an Oracle
 * sequence when it has none. Query parameters are bound positionally in the order of their
 * placeholders. Several lookups return null or only the first row when a query matches nothing or
 * several rows.
 */
package ar.com.zalvafen.shiva.persistencia.dao.impl;

import ar.com.zalvafen.shiva.base.enumeradores.MarcaEnum;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.TipoWorkflow;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosImputacion;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDatosSimulacion;
import ar.com.zalvafen.shiva.persistencia.dao.Dao;
import ar.com.zalvafen.shiva.persistencia.dao.IDescobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.util.QueryParametrosUtil;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobro;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroDocumentoRelacionado;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDescobroOperacionRelacionada;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvDocDocumentoAdjunto;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvWfWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroSimpleSinWorkflow;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDescobroSimplificadoCodigoExternoOperacion;
import ar.com.zalvafen.shiva.persistencia.repository.DescobroAdjuntoRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.DescobroDocumentoRelacionadoRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.DescobroOperacionRelacionadaRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.DescobroRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.DescobroSimplificadoCodigoOperacionExternaRepositorio;
import ar.com.zalvafen.shiva.persistencia.repository.DocumentoAdjuntoRepositorio;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.math.BigDecimal;
import java.sql.Types;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Implementación de {@link IDescobroDao}.
 * 
 */
public class DescobroDaoImpl extends Dao implements IDescobroDao
{
    /**
     * Spring injects these repositories. The save and delete methods below go through them, while
     * the query methods use the inherited Dao helpers instead.
     */
    @Autowired
    DescobroRepositorio descobroRepositorio;
    @Autowired
    DescobroAdjuntoRepositorio descobroAdjuntoRepositorio;
    @Autowired
    DocumentoAdjuntoRepositorio documentoAdjuntoRepositorio;
    @Autowired
    DescobroOperacionRelacionadaRepositorio descobroOperacionRelacionadaRepositorio;
    @Autowired
    DescobroDocumentoRelacionadoRepositorio descobroDocumentoRelacionadoRepositorio;
    @Autowired
    DescobroSimplificadoCodigoOperacionExternaRepositorio descobroSimplificadoCodigoOperacionExternaRepositorio;
    
    @Override
    public ShvCobDescobro insertarDescobro(ShvCobDescobro descobro) throws PersistenciaExcepcion {
        try {
        	// The operation needs an id before the save, so when it has none one is drawn from the
        	// Oracle sequence SEQ_SHV_COB_OPERACION through a native query. A null getOperacion()
        	// throws here, and that exception is wrapped in PersistenciaExcepcion below.
        	if (Validaciones.isObjectNull(descobro.getOperacion().getIdOperacion())) {
        		// Hay que pedirle el nextval de oracle.
        		QueryParametrosUtil qp = new QueryParametrosUtil();
        		String query = "select SEQ_SHV_COB_OPERACION.NEXTVAL from dual";
        		qp.setSql(query);
        		List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
        		// If the sequence query yields no row, the id stays null and the save still runs.
        		if (Validaciones.isCollectionNotEmpty(listaResultadoQuery)) {
        			// The NEXTVAL column is turned to text and parsed, so the parse does not
        			// depend on the numeric type the driver returns; for example, 1045 becomes
        			// Long 1045.
        			String idOperacion = listaResultadoQuery.get(0).get("NEXTVAL").toString();
        			descobro.getOperacion().setIdOperacion(Long.valueOf(idOperacion));
        		}
        	}
            // The instance returned by save is handed back rather than the argument, since the
            // repository may return a different managed instance.
            ShvCobDescobro descobroBD = descobroRepositorio.save(descobro);
            // Flushing runs the SQL immediately, so constraint failures surface inside this try
            // and are wrapped, instead of appearing later at commit.
            descobroRepositorio.flush();
            return descobroBD;
        } catch (Exception e) {
            throw new PersistenciaExcepcion(e);
        }
    }

    @Override
    public ShvCobDescobroAdjunto insertarDocumentoAdjunto(ShvCobDescobroAdjunto registroAdjunto) throws PersistenciaExcepcion {
        try {
         // Same save-then-flush pattern as insertarDescobro, without id allocation. Any Throwable,
         // errors included, is wrapped.
         registroAdjunto = descobroAdjuntoRepositorio.save(registroAdjunto);
         descobroAdjuntoRepositorio.flush();
         return registroAdjunto;
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }
    
    @Override
    public ShvCobDescobro buscarDescobro(Long id) throws PersistenciaExcepcion {
        try {
            // Yields null when no descobro has this id, rather than throwing.
            ShvCobDescobro descobro = descobroRepositorio.findOne(id);
            return descobro;
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }

    @Override
    public ShvCobDescobro modificar(ShvCobDescobro descobroModelo) throws PersistenciaExcepcion {
        try {
        	// Repeats the id allocation of insertarDescobro, so a descobro whose operation never
        	// received an id gets one on modification as well.
        	if (Validaciones.isObjectNull(descobroModelo.getOperacion().getIdOperacion())) {
        		// Hay que pedirle el nextval de oracle.
        		QueryParametrosUtil qp = new QueryParametrosUtil();
        		String query = "select SEQ_SHV_COB_OPERACION.NEXTVAL from dual";
        		qp.setSql(query);
        		List<Map<String, Object>> listaResultadoQuery = this.buscarUsandoSQL(qp);
        		if (Validaciones.isCollectionNotEmpty(listaResultadoQuery)) {
        			String idOperacion = listaResultadoQuery.get(0).get("NEXTVAL").toString();
        			descobroModelo.getOperacion().setIdOperacion(Long.valueOf(idOperacion));
        		}
        	}
        	// The returned instance, not the argument, reflects what the repository stored and is
        	// the one callers should keep.
        	ShvCobDescobro descobroBD =descobroRepositorio.save(descobroModelo);
            descobroRepositorio.flush();
            return descobroBD;
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }

    @Override
    public List<Long> listarDescobrosPendientes() throws PersistenciaExcepcion {
        try {
            // Lists operation ids, not descobro ids, for descobros whose workflow state is pending
            // or in process and whose workflow is of the descobro type. The least recently
            // modified state comes first.
            String query = "select des.operacion.idOperacion " +
                            " from ShvCobDescobro as des " +
                            " join des.workflow as w " +
                            " join w.shvWfWorkflowEstado as we " +
                            " where we.estado in (?,?) " +
                            " and w.tipoWorkflow = ? " +
                            " order by we.fechaModificacion asc";
         
            // Parameters are bound positionally, so these three calls must keep the placeholder
            // order: the two states, then the workflow type.
            QueryParametrosUtil qp = new QueryParametrosUtil(query);
            qp.addParametro(Estado.DES_PENDIENTE);
            qp.addParametro(Estado.DES_DESCOBRO_PROCESO);
            qp.addParametro(TipoWorkflow.DESCOBRO);
            
            List<Long> resultado = buscarUsandoQueryConParametros(qp);
            return resultado;
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }
    
    @Override
    public List<Long> listarDescobrosPendientesProcesarMIC() throws PersistenciaExcepcion {
        try {
            // The inner join on transactions leaves out operations that have none. Grouping gives
            // one row per operation, and ordering by transaction count puts smaller operations
            // first; for example, one with 2 transactions comes before one with 10. Only the state
            // is filtered here.
            String query = "select des.operacion.idOperacion " +
                            " from ShvCobDescobro as des " +
                            " join des.workflow as w " +
                            " join w.shvWfWorkflowEstado as we " +
                            " join des.operacion.transacciones as t " +
                            " where we.estado in (?) " +
                            " group by des.operacion.idOperacion " +
                            " order by count(t) asc";
         
            QueryParametrosUtil qp = new QueryParametrosUtil(query);
            qp.addParametro(Estado.DES_PEND_PROCESAR_MIC);
            
            List<Long> resultado = buscarUsandoQueryConParametros(qp);
            return resultado;
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }
	@Override
	public ShvCobDescobro buscarDescobroPorIdTransaccion(Integer idTransaccion) throws PersistenciaExcepcion {
		try {
			// The join goes through the operation's transactions, so the descobro found is the one
			// whose operation holds this transaction.
			String query = "select c from ShvCobDescobro as c join c.operacion.transacciones as t where t.idTransaccion=? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idTransaccion);
			// When no row matches, get(0) throws IndexOutOfBoundsException, which the catch wraps
			// in PersistenciaExcepcion. When several rows match, only the first is used.
			return (ShvCobDescobro) buscarUsandoQueryConParametros(qp).get(0);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvCobDescobro buscarDescobroPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion {
		try {
			String query = "select c from ShvCobDescobro as c join c.operacion as o where o.idOperacion=? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idOperacion);
			// Stays null when nothing matches, so an unknown operation id gives null instead of an
			// exception.
			Object object = null;
			if (Validaciones.isCollectionNotEmpty(buscarUsandoQueryConParametros(qp))) {
				object = buscarUsandoQueryConParametros(qp).get(0);
			}
			return (ShvCobDescobro) object;
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public List<ShvCobDescobroOperacionRelacionada> buscarOperacionRelacionadaDescobroPorIdOperacionCobro(Long idOperacionCobro) throws PersistenciaExcepcion {
		try {
			// Filters on the related-operation entity's idOperacion with the cobro's operation id.
			// An empty list comes back when there are none.
			String query = "select c from ShvCobDescobroOperacionRelacionada as c where c.idOperacion=? ";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idOperacionCobro);
			return buscarUsandoQueryConParametros(qp);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}
	
	@Override
	public List<Object[]> buscarCobrosParaSubdiario(Filtro subdiarioFiltro) throws PersistenciaExcepcion {
		List<Object[]> listaCobros = new ArrayList<Object[]>();
		// Builds the range of the previous calendar month. fechaInicio is set to day 1 of the
		// current month, copied into fechaFin, and only then moved back one month. For a run on 15
		// March, fechaInicio becomes 1 February and fechaFin becomes 1 March.
		GregorianCalendar fechaFin = new GregorianCalendar();
    	GregorianCalendar fechaInicio = new GregorianCalendar();
    	fechaInicio.set(GregorianCalendar.DAY_OF_MONTH, 1);
    	// BeanUtils copies the calendar's readable properties, its time included, onto fechaFin.
    	// This must happen before the month is subtracted; otherwise both bounds would be the same
    	// day and the range would be empty.
    	BeanUtils.copyProperties(fechaInicio, fechaFin);
    	fechaInicio.add(GregorianCalendar.MONTH, -1);
    	
    	//formateo para que la consulta a la BBDD no falle
    	String consultaFechaInicio = "TO_DATE('" + Utilidad.formatDatePicker(fechaInicio.getTime()) + "', 'dd/mm/yyyy')";
    	// Both bounds are written into the query text as Oracle TO_DATE calls with pattern
    	// dd/mm/yyyy, which drops the time of day. The range therefore runs from midnight on the
    	// first of last month up to, but not including, midnight on the first of this month.
    	String consultaFechaFin = "TO_DATE('" + Utilidad.formatDatePicker(fechaFin.getTime()) + "', 'dd/mm/yyyy')";
		
		try {	
	    	// Each row is an Object[] whose element 0 is the date the descobro's workflow state
	    	// last changed and whose element 1 is an invoice reached through the cobro's
	    	// transactions. Only descobros in the descobrado state qualify.
	    	String query = "select desWe.fechaModificacion as Fecha, fac as Factura " +
			                    " from ShvCobCobro as cobro " +
			                    " join cobro.operacion.transacciones as tran " +
			                    " join tran.shvCobFactura as fac " +
			                    " join cobro.workflow.shvWfWorkflowEstado as weCobro " +
			                    " join cobro.descobro.workflow.shvWfWorkflowEstado as desWe " +
			                    " where (desWe.estado = ?) " +			                   
			                    "and (desWe.fechaModificacion >= "+ consultaFechaInicio + 
			                    " and desWe.fechaModificacion < " 	  + consultaFechaFin + ")";
 
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(Estado.DES_DESCOBRADO);
			listaCobros = buscarUsandoQueryConParametros(qp);
			return listaCobros;
		} catch (PersistenciaExcepcion e) {
	      	throw new PersistenciaExcepcion(e.getMessage(), e);
		}
	}
	
	@Override
    public List<ShvCobDescobro> buscarDescobrosSimulacionEnProceso() throws PersistenciaExcepcion {
		StringBuffer query = new StringBuffer();
        // Selects descobros whose workflow has a batch-simulation-in-progress mark on a state that
        // is either in edition or in error at the first descobro. That mark must be the newest
        // mark on its workflow state: the max subquery compares it with every mark of the same
        // state, so a batch mark followed by a later mark does not count. Results are ordered by
        // descobro id.
        query.append("SELECT descobro from ShvCobDescobro as descobro WHERE descobro.workflow IN (");
        query.append("SELECT wf ");
        query.append("FROM ShvWfWorkflowMarca marca LEFT JOIN marca.workflowEstado LEFT JOIN marca.workflowEstado.workflow as wf ");
        query.append("WHERE marca.marca = ? AND marca.workflowEstado.estado in ( ? , ? ) AND marca.fechaCreacion = ( ");
        query.append("SELECT max(marca2.fechaCreacion) ");
        query.append("FROM ShvWfWorkflowMarca marca2 ");
        query.append("LEFT JOIN marca2.workflowEstado ");
        query.append("WHERE marca2.workflowEstado = marca.workflowEstado )) order by descobro.idDescobro");

        QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
        // Parameter order follows the placeholders: the mark first, then the two states of the IN
        // list.
        qp.addParametro(MarcaEnum.SIMULACION_BATCH_EN_PROCESO);
        qp.addParametro(Estado.DES_EN_EDICION);
        qp.addParametro(Estado.DES_ERROR_EN_PRIMER_DESCOBRO);        
        
        // There is no try block here, so whatever the Dao helper throws reaches the caller as it
        // is.
        List<ShvCobDescobro> listaDescobros = (List<ShvCobDescobro>) buscarUsandoQueryConParametros(qp);
        return listaDescobros; 
    }
	
	@Override
    public ShvCobDescobroOperacionRelacionada insertarOperacionRelacionada(ShvCobDescobroOperacionRelacionada registro) throws PersistenciaExcepcion {
        try {
        	registro = descobroOperacionRelacionadaRepositorio.save(registro);
            descobroOperacionRelacionadaRepositorio.flush();
            return registro;
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }

	@Override
    public void borrarOperacionesRelacionadas(Set<ShvCobDescobroOperacionRelacionada> registrosABorrar) throws PersistenciaExcepcion {
        try {
        	// Deletes every entity in the set and flushes so the DELETE statements run now. An
        	// empty set deletes nothing.
        	descobroOperacionRelacionadaRepositorio.delete(registrosABorrar);
        	descobroOperacionRelacionadaRepositorio.flush();
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }
	
    @Override
    public void borrarDescobro(ShvCobDescobro registrosABorrar) throws PersistenciaExcepcion {
        try {
        	// The flush executes the delete inside the try, so a constraint failure is wrapped in
        	// PersistenciaExcepcion.
        	descobroRepositorio.delete(registrosABorrar);
        	descobroRepositorio.flush();
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }
	
	@Override
    public List<ResultadoBusquedaDatosSimulacion> buscarDatosSimulacion(Long idOperacion) throws PersistenciaExcepcion {
        
        // The left joins keep the descobro row when it has no client record or no commercial team
        // entry; the client and team columns then come back null. A descobro with several clients
        // yields one row per client, ordered by legacy client id, and DISTINCT drops identical
        // rows.
        StringBuffer query = new StringBuffer("select distinct descobro.id_analista as ID_ANALISTA ,");
        							 query.append(" descobro.id_copropietario as ID_COPROPIETARIO, ");
        							 query.append(" atc.USER_ANALISTA_COBRANZA_DATOS as ID_ANALISTA_TC, ");
        							 query.append(" cli.id_cliente_legado as ID_CLIENTE_LEGADO,");
        							 query.append(" cli.razon_social as RAZON_SOCIAL_CLIENTE,");
        							 query.append(" descobro.importe_total as IMPORTE");
        query.append(" from shv_cob_descobro descobro ");
        query.append(" left join shv_cob_ed_cliente cli on descobro.id_cobro = cli.id_cobro");
        query.append(" left join SHV_PARAM_TEAM_COMERCIAL atc on atc.NRO_DE_CLIENTE = cli.id_cliente_legado");
        query.append(" where descobro.id_operacion = ? ORDER BY CLI.ID_CLIENTE_LEGADO");
        
	    QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
	    // The operation id is bound to the single placeholder as a NUMERIC JDBC parameter.
	    qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
	    
        try {
            List<Map<String, Object>> listaResultadoQuery  = buscarUsandoSQL(qp);
            List<ResultadoBusquedaDatosSimulacion> listaDatos = new ArrayList<>();

            for (Map<String, Object> archivo : listaResultadoQuery) {
            	ResultadoBusquedaDatosSimulacion datos = new ResultadoBusquedaDatosSimulacion();
                // ID_ANALISTA is read without a null check. A null there throws
                // NullPointerException, which is not caught here.
                datos.setAnalista(archivo.get("ID_ANALISTA").toString());
                if (!Validaciones.isObjectNull(archivo.get("ID_CLIENTE_LEGADO"))) {
                	// The legacy client id is read through its text form and parsed; for example,
                	// a numeric 30012 becomes Long 30012.
                	datos.setIdClienteLegado(new Long (archivo.get("ID_CLIENTE_LEGADO").toString()));
                }
                if (!Validaciones.isObjectNull(archivo.get("IMPORTE"))) {
                	// The cast requires the driver to return the amount as BigDecimal. Any other
                	// type raises ClassCastException, which the catch below does not handle.
                	datos.setImporte((BigDecimal) archivo.get("IMPORTE"));
                }
                if (!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL_CLIENTE"))) {
                	datos.setRazonSocial(archivo.get("RAZON_SOCIAL_CLIENTE").toString());
                }
                
                if (!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO"))) {
                	datos.setCopropietario(archivo.get("ID_COPROPIETARIO").toString());
                }
                
                if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TC"))) {
                	datos.setAnalistaTeamComercial(archivo.get("ID_ANALISTA_TC").toString());
                } 
                listaDatos.add(datos);
            }  
            
            // No rows gives null, not an empty list, so callers must check for null.
            if (!listaDatos.isEmpty()) {
    	        return listaDatos;
            } else {
                return null;
            }
        } catch (PersistenciaExcepcion e) {
              throw new PersistenciaExcepcion(e.getMessage(), e);
        }
    }
    
	@Override
	public List<ResultadoBusquedaDatosImputacion> buscarDatosImputacion(Long idOperacion)
	        throws PersistenciaExcepcion {

	    // Uses the same joins and ordering as buscarDatosSimulacion and adds the analyst name, the
	    // client segment, the CUIT and a correlated subquery for external operation codes.
	    StringBuffer query = new StringBuffer("select distinct cli.segmento_agencia_negocio as SEG_DESCRI, descobro.id_analista as ID_ANALISTA , descobro.analista as ANALISTA, ");
	    query.append(" descobro.id_copropietario as ID_COPROPIETARIO, ");
	    query.append(" atc.USER_ANALISTA_COBRANZA_DATOS as ID_ANALISTA_TC, ");
	    query.append(" cli.id_cliente_legado as ID_CLIENTE_LEGADO, ");
	    query.append(" cli.razon_social as RAZON_SOCIAL_CLIENTE, ");
	    query.append(" descobro.importe_total as IMPORTE, ");
	    query.append(" cli.cuit As CUIT, ");
	    query.append("(");
	    // LISTAGG joins all external operation codes of the descobro into one string, separated by
	    // a comma and a space and sorted ascending; for example, codes B7 and A1 give "A1, B7". A
	    // descobro with no codes gets null, and the matching setter below is skipped.
	    query.append("SELECT LISTAGG(scecoe.CODIGO_OPERACION_EXTERNA, ', ') ");
	    query.append("WITHIN GROUP(ORDER BY scecoe.CODIGO_OPERACION_EXTERNA) ");
	    query.append("FROM  shv_cob_descobro_cod_oper_ext scecoe ");
	    query.append("WHERE scecoe.ID_DESCOBRO = descobro.ID_DESCOBRO ");
	    query.append(")                     AS CODIGO_OPERACION_EXTERNA ");
	    query.append(" from shv_cob_descobro descobro ");
	    query.append(" left join shv_cob_ed_cliente cli on descobro.id_cobro = cli.id_cobro");
	    query.append(" left join SHV_PARAM_TEAM_COMERCIAL atc on atc.NRO_DE_CLIENTE = cli.id_cliente_legado");
	    query.append(" where descobro.id_operacion = ? ");
	    query.append(" ORDER BY CLI.ID_CLIENTE_LEGADO");

	    QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
	    qp.addCampoAlQuery(idOperacion, Types.NUMERIC);

	    try {

	        List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);
	        List<ResultadoBusquedaDatosImputacion> listaDatos = new ArrayList<ResultadoBusquedaDatosImputacion>();

	        for (Map<String, Object> archivo : listaResultadoQuery) {

	            ResultadoBusquedaDatosImputacion datos = new ResultadoBusquedaDatosImputacion();

	            // Only ID_ANALISTA is required here. As in buscarDatosSimulacion, the client id
	            // may be null.
	            datos.setIdAnalista(archivo.get("ID_ANALISTA").toString());
	            if (!Validaciones.isObjectNull(archivo.get("ANALISTA"))) {
	                datos.setAnalista(archivo.get("ANALISTA").toString());
	            }
	            if (!Validaciones.isObjectNull(archivo.get("SEG_DESCRI"))) {
	                // This value is cast to String rather than converted with toString, so the
	                // column must come back as text.
	                datos.setSegmento((String) archivo.get("SEG_DESCRI"));
	            }
	            if (!Validaciones.isObjectNull(archivo.get("ID_CLIENTE_LEGADO"))) {
	                datos.setNumCliente(new Long(archivo.get("ID_CLIENTE_LEGADO").toString()));
	            }
	            if (!Validaciones.isObjectNull(archivo.get("RAZON_SOCIAL_CLIENTE"))) {
	                datos.setRazonSocial(archivo.get("RAZON_SOCIAL_CLIENTE").toString());
	            }

	            if (!Validaciones.isObjectNull(archivo.get("ID_COPROPIETARIO"))) {
	                datos.setCopropietario(archivo.get("ID_COPROPIETARIO").toString());
	            }

	            if (!Validaciones.isObjectNull(archivo.get("ID_ANALISTA_TC"))) {
	                datos.setAnalistaTeamComercial(archivo.get("ID_ANALISTA_TC").toString());
	            }
	            if (!Validaciones.isObjectNull(archivo.get("IMPORTE"))) {
	                datos.setImporte((BigDecimal) archivo.get("IMPORTE"));
	            }

	            if (!Validaciones.isObjectNull(archivo.get("CUIT"))) {
	                datos.setCuit(archivo.get("CUIT").toString());
	            }

	            if (!Validaciones.isObjectNull(archivo.get("CODIGO_OPERACION_EXTERNA"))) {
	                datos.setCodigosDeOperacionExterna(archivo.get("CODIGO_OPERACION_EXTERNA").toString());
	            }

	            listaDatos.add(datos);
	        }

	        // As in buscarDatosSimulacion, no rows means null is returned.
	        if (!listaDatos.isEmpty()) {
	            return listaDatos;
	        } else {
	            return null;
	        }
	    } catch (PersistenciaExcepcion e) {
	        throw new PersistenciaExcepcion(e.getMessage(), e);
	    }

	}

	@Override
    public List<ShvDocDocumentoAdjunto> buscarAdjuntosDelDescobroOnline(Long idDescobro) throws PersistenciaExcepcion {
        try {
            List<ShvDocDocumentoAdjunto> list = new ArrayList<ShvDocDocumentoAdjunto>();
            // Each link row holds the attached document inside its composite key, and only those
            // documents are returned. No match gives an empty list, never null.
            List<ShvCobDescobroAdjunto> lista = descobroAdjuntoRepositorio.buscarAdjuntosDescobrosOnline(idDescobro);
            if (Validaciones.isCollectionNotEmpty(lista)) {
                for (ShvCobDescobroAdjunto descobroAdjunto : lista) {
                    list.add(descobroAdjunto.getPk().getDocumentoAdjunto());
                }
            }
            return list;
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }
    
    @Override
    public List<ShvCobDescobroDocumentoRelacionado> buscarDocumentosRelacionadosDescobro(Long idDescobro) throws PersistenciaExcepcion {
        try {
            List<ShvCobDescobroDocumentoRelacionado> lista = descobroDocumentoRelacionadoRepositorio.buscarDocumentosRelacionadosDescobro(idDescobro);
            return lista;
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }
    
    @Override
    public synchronized ShvWfWorkflow buscarWorkflowPorIdOperacion(Long idOperacion) throws PersistenciaExcepcion {
        // The method is synchronized, so concurrent calls on this DAO instance run one at a time.
        // The id is bound with addCampoAlQuery as NUMERIC even though the query is HQL, unlike the
        // addParametro calls elsewhere.
        String query = "select w " +
                        " from ShvCobDescobro as des " +
                        " join des.workflow as w " +
                        " where des.operacion.idOperacion = ? ";
        
        QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
        qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
        
        List<ShvWfWorkflow> lista = buscarUsandoQueryConParametros(qp);
        // Returns the first workflow found, or null when the operation has no descobro. Failures
        // are not wrapped here.
        if (Validaciones.isCollectionNotEmpty(lista)) {
            return lista.get(0);
        } else
            return null;
    }

    @Override
    public List<ShvDocDocumentoAdjunto> buscarPorIdAdjuntoDescobrosOnline(Long idAdjunto) throws PersistenciaExcepcion {
        try {
            List<ShvDocDocumentoAdjunto> list = new ArrayList<ShvDocDocumentoAdjunto>();
            // Same mapping as buscarAdjuntosDelDescobroOnline, but the links are found by
            // attachment id instead of descobro id.
            List<ShvCobDescobroAdjunto> lista = descobroAdjuntoRepositorio.buscarPorIdAdjuntoDescobrosOnline(idAdjunto);
            if (Validaciones.isCollectionNotEmpty(lista)) {
                for (ShvCobDescobroAdjunto descobroAdjunto : lista) {
                    list.add(descobroAdjunto.getPk().getDocumentoAdjunto());
                }
            }
            return list;
        } catch (Throwable e) {
            throw new PersistenciaExcepcion(e);
        }
    }


    @Override
    public void eliminarDocumentoAdjuntoDelDescobro(ShvDocDocumentoAdjunto documentoAdjunto) throws PersistenciaExcepcion {
        // Links are looked up by the document's getIdValorAdjunto. Only the first link is removed,
        // and when none is found nothing is deleted, the document included.
        List<ShvCobDescobroAdjunto> lista = descobroAdjuntoRepositorio.buscarPorIdAdjuntoDescobrosOnline(documentoAdjunto.getIdValorAdjunto());
        if (Validaciones.isCollectionNotEmpty(lista)) {
            ShvCobDescobroAdjunto regAdjunto = lista.get(0);
            // The link row is deleted and flushed before the document, so the row that holds the
            // document in its key is gone before the document itself is deleted.
            descobroAdjuntoRepositorio.delete(regAdjunto);
            descobroAdjuntoRepositorio.flush();
            
            documentoAdjuntoRepositorio.delete(documentoAdjunto);
            documentoAdjuntoRepositorio.flush();
        }
        
    }

    public DescobroRepositorio getDescobroRepositorio() {
        return descobroRepositorio;
    }

    public void setDescobroRepositorio(DescobroRepositorio descobroRepositorio) {
        this.descobroRepositorio = descobroRepositorio;
    }
    
    @Override
    public ShvCobDescobro buscarDescobroPorIdCobro(Long idCobro) throws PersistenciaExcepcion {
        // Takes a descobro of the cobro whose workflow state is anything but anulado, so a
        // cancelled descobro does not hide an active one. With several matches only the first is
        // returned; with none, null.
        String query = "select descobro " +
                        " from ShvCobDescobro as descobro " +
                        " join descobro.workflow as w " +
                        " join w.shvWfWorkflowEstado as we " +
                        " where descobro.idCobro = ? " +
                        " and we.estado != ? ";

        QueryParametrosUtil qp = new QueryParametrosUtil(query);
        qp.addParametro(idCobro);
        qp.addParametro(Estado.DES_ANULADO);

        List<ShvCobDescobro> resultado = buscarUsandoQueryConParametros(qp);
        if (Validaciones.isCollectionNotEmpty(resultado)) {
            return resultado.get(0);
        } else {
            return null;
        }
    }
    
    @Override
    public Long buscarIdDescobroPorIdOperacionCobro(Long idOperacion) throws PersistenciaExcepcion {
        List<Long> resultado = new ArrayList<>();

        // Returns the descobro's own operation id, found through the cobro's operation id, and
        // skips descobros whose workflow state is anulado. The native SQL binds both parameters
        // with explicit JDBC types: NUMERIC for the id, VARCHAR for the state.
        StringBuffer query = new StringBuffer("select des.id_operacion");
        query.append(" from shv_cob_descobro des ");
        query.append(" inner join shv_cob_cobro cob on des.id_cobro = cob.id_cobro ");
        query.append(" inner join shv_wf_workflow_estado wf on wf.id_workflow = des.id_workflow ");
        query.append(" where ");
        query.append(" cob.id_operacion = ? ");
        query.append(" and wf.estado not in (?) ");

        QueryParametrosUtil qp = new QueryParametrosUtil(query.toString());
        qp.addCampoAlQuery(idOperacion, Types.NUMERIC);
        qp.addCampoAlQuery(Estado.DES_ANULADO, Types.VARCHAR);

        List<Map<String, Object>> listaResultadoQuery = buscarUsandoSQL(qp);

        for (Map<String, Object> archivo : listaResultadoQuery) {
            // The column is cast to BigDecimal and narrowed with longValue; for example, 98765
            // becomes 98765L.
            resultado.add(((BigDecimal) archivo.get("ID_OPERACION")).longValue());
        }

        // With no matching row null is returned.
        // With several rows only the first is returned.
        if (resultado.isEmpty()) {
            return null;
        }
        return resultado.get(0);
    }

	@Override
	public ShvCobDescobroSimplificadoCodigoExternoOperacion buscarDescobroSimplificadoCodigoExternoOperacion(
			Long idOperacion) throws PersistenciaExcepcion {
		try {
			// Delegates to the repository's find and wraps any failure.
			return descobroSimplificadoCodigoOperacionExternaRepositorio.find(idOperacion);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
	}

	@Override
	public ShvCobDescobroSimpleSinWorkflow buscarDescobroSimpleSinWorkflowPorIdOperacion(Long idOperacion)
			throws PersistenciaExcepcion {
		try {
			// An empty result makes get(0) throw, and the catch wraps that in
			// PersistenciaExcepcion. With several matches only the first is returned.
			String query = "select c from ShvCobDescobroSimpleSinWorkflow as c where idOperacion=?";
			QueryParametrosUtil qp = new QueryParametrosUtil(query);
			qp.addParametro(idOperacion);
			List<ShvCobDescobroSimpleSinWorkflow> listaCobro = buscarUsandoQueryConParametros(qp);
			return listaCobro.get(0);
		} catch (Throwable e) {
			throw new PersistenciaExcepcion(e);
		}
		
	}
	
}
