/*
 * Creates SCARD documents for imputed operations and later exports them. Creating documents for a
 * cobro or a descobro reads the clients of a cobro and inserts one PENDIENTE document per distinct
 * client id, tagged with the operation's id and type. generarDocumentos then reads the pending
 * documents and fetches cobro or descobro data for each one. It writes one pipe-separated line per
 * document and marks them GENERADO.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoOperacionEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.ShivaExcepcion;
import ar.com.zalvafen.shiva.base.utils.ControlArchivo;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.servicios.IScardServicio;
import ar.com.zalvafen.shiva.persistencia.bean.ResultadoBusquedaDocumentoScard;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroDao;
import ar.com.zalvafen.shiva.persistencia.dao.ICobroOnlineClienteDao;
import ar.com.zalvafen.shiva.persistencia.dao.IDocumentoDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobDocumento;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobEdCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvCobOperacion;
import ar.com.zalvafen.shiva.persistencia.modelo.simple.ShvCobDocumentoSimplificado;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.Filtro;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

/**
 * Documentos SCARD de las operaciones imputadas: uno pendiente por cliente de la operacion (el de
 * un descobro es el de los clientes del cobro que revierte), que luego se informan en un archivo.
 */
@Transactional(readOnly = false, rollbackFor = Exception.class, propagation = Propagation.REQUIRED)
public class ScardServicioImpl implements IScardServicio {

	/**
	 * State set when a document is created, and the value used to query pending documents.
	 */
	static final String PENDIENTE = "PENDIENTE";
	/**
	 * State set once a document has been written to the file.
	 */
	static final String GENERADO = "GENERADO";

	@Autowired
	private IDocumentoDao documentoDao;

	@Autowired
	private ICobroOnlineClienteDao cobroOnlineClienteDao;

	@Autowired
	private ICobroDao cobroDao;

	@Autowired
	private IParametroServicio parametroServicio;

	@Override
	public void inicializarDocumentoOperacionCobro(ShvCobOperacion shvCobOperacion) throws NegocioExcepcion {
		crearDocumentos(shvCobOperacion.getIdOperacion(), TipoOperacionEnum.COBRO, shvCobOperacion.getIdOperacion());
	}

	@Override
	public void inicializarDocumentoOperacionDescobro(ShvCobOperacion shvCobOperacion) throws NegocioExcepcion {
		// For a descobro, the clients come from the original operation, but the documents carry
		// the descobro's own id and type.
		crearDocumentos(shvCobOperacion.getIdOperacion(), TipoOperacionEnum.DESCOBRO, shvCobOperacion.getIdOperacionOriginal());
	}

	private void crearDocumentos(Long idOperacion, TipoOperacionEnum tipo, Long idOperacionCobro) throws NegocioExcepcion {
		try {
			// LinkedHashSet drops repeated client ids, so a client listed twice gets one document.
			// No clients means no documents.
			Set<Long> clientes = new LinkedHashSet<Long>();
			for (ShvCobEdCliente cliente : cobroOnlineClienteDao.listarClientesPorIdOperacionCobro(idOperacionCobro)) {
				clientes.add(cliente.getIdClienteLegado());
			}
			// The creating user is read once from the parameter usuario.batch.id and shared by all
			// documents created in the call.
			String usuario = parametroServicio.getValorTexto("usuario.batch.id");
			for (Long idCliente : clientes) {
				ShvCobDocumento documento = new ShvCobDocumento();
				documento.setIdOperacion(idOperacion);
				documento.setTipoOperacion(tipo.name());
				documento.setIdClienteLegado(idCliente);
				documento.setEstado(PENDIENTE);
				documento.setFechaCreacion(new Date());
				documento.setUsuarioCreacion(usuario);
				documentoDao.insertarActualizar(documento);
			}
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Escribe en el archivo (directorio batch.directorio.scard) una linea por documento pendiente creado
	 * hasta hoy y los marca como generados.
	 */
	@Override
	public void generarDocumentos(String archivoSalidaScard) throws NegocioExcepcion {
		try {
			Filtro filtro = new Filtro();
			// Pending documents are selected up to today, passed as a date-picker string.
			filtro.setFechaHasta(Utilidad.formatDatePicker(new Date()));
			List<ShvCobDocumentoSimplificado> pendientes = documentoDao.listarPendientes(PENDIENTE, filtro);
			List<StringBuffer> lineas = new ArrayList<StringBuffer>();
			for (ShvCobDocumentoSimplificado documento : pendientes) {
				// The stored type name must match a TipoOperacionEnum constant. Otherwise valueOf
				// throws IllegalArgumentException, which the catch below does not wrap.
				TipoOperacionEnum tipo = TipoOperacionEnum.valueOf(documento.getTipoOperacion());
				// Descobro documents use the descobro query, and every other type uses the cobro
				// query.
				ResultadoBusquedaDocumentoScard datos = TipoOperacionEnum.DESCOBRO.equals(tipo)
						? cobroDao.obtenerDocumentoScardDescobroPorIdDocumento(documento.getIdDocumento())
						: cobroDao.obtenerDocumentoScardCobroPorIdDocumento(documento.getIdDocumento());
				lineas.add(linea(documento, tipo, datos));
			}
			ControlArchivo.escribirArchivos(lineas, Propiedades.SHIVA_PROPIEDADES.getString("batch.directorio.scard"), archivoSalidaScard, "");
			// Documents are marked only after the file has been written, so a write failure leaves
			// them pending.
			for (ShvCobDocumentoSimplificado documento : pendientes) {
				documento.setEstado(GENERADO);
				documentoDao.insertarActualizarDocumentoSimplificado(documento);
			}
			Traza.auditoria(getClass(), "SCARD: " + pendientes.size() + " documentos en " + archivoSalidaScard);
		} catch (PersistenciaExcepcion | ShivaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	static StringBuffer linea(ShvCobDocumentoSimplificado documento, TipoOperacionEnum tipo, ResultadoBusquedaDocumentoScard datos) {
		// The operation id is left-padded with zeros to seven characters, so 123 becomes
		// "0000123". When datos is null, the data columns stay empty.
		Object[] campos = { documento.getIdDocumento(), tipo.tipoScard(), Utilidad.rellenarCerosIzquierda(String.valueOf(documento.getIdOperacion()), 7),
				documento.getIdClienteLegado(), datos == null ? null : datos.getRazonSocial(), datos == null ? null : datos.getCuit(),
				datos == null || datos.getMonedaOperacion() == null ? null : datos.getMonedaOperacion().name(),
				datos == null || datos.getFechaUltimaModificacion() == null ? null : Utilidad.formatDatePicker(datos.getFechaUltimaModificacion()),
				datos == null ? null : datos.getIdAnalista(), datos == null ? null : datos.getIdOperacionMasiva() };
		// Reuses unir from the AVC report, so fields are joined with "|", nulls stay empty, and
		// delimiters or line breaks inside values become spaces.
		return ReporteRegistrosAVCPendienteConciliarServicioImpl.unir(campos);
	}
}
