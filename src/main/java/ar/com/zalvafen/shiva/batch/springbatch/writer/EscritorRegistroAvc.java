/*
 * Spring Batch writer that stores each chunk of AVC records through JPA. For a chunk it reads the
 * batch user parameter once, resolves the value type from the configuration, and merges the file
 * entity that the job listener holds. It then links every record to that file and its agreement,
 * creates a workflow for it and persists it, and flushes once at the end. Both setters must be
 * called before write runs, because write dereferences the listener and the configuration on every
 * chunk.
 */
package ar.com.zalvafen.shiva.batch.springbatch.writer;

import ar.com.zalvafen.shiva.batch.springbatch.listener.ArchivoAvcJobListener;
import ar.com.zalvafen.shiva.batch.springbatch.model.AvcRegistroAvc;
import ar.com.zalvafen.shiva.batch.springbatch.processor.ConfiguracionProcesamientoDataItem;
import ar.com.zalvafen.shiva.negocio.servicios.IParametroServicio;
import ar.com.zalvafen.shiva.negocio.workflow.servicios.IWorkflowRegistrosAVC;
import ar.com.zalvafen.shiva.persistencia.dao.ITipoValorDao;
import ar.com.zalvafen.shiva.persistencia.modelo.ShvAvcArchivoAvc;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamTipoValor;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.springframework.batch.item.ItemWriter;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Graba los registros AVC leídos: cada uno queda asociado al archivo y al acuerdo del job, con el
 * tipo de valor de la configuración del acuerdo y un workflow nuevo (pendiente de conciliación).
 */
public class EscritorRegistroAvc implements ItemWriter<AvcRegistroAvc> {

	@PersistenceContext
	private EntityManager entityManager;
	@Autowired
	private IWorkflowRegistrosAVC workflowRegistrosAVC;
	@Autowired
	private ITipoValorDao tipoValorDao;
	@Autowired
	private IParametroServicio parametroServicio;

	/**
	 * Supplies the file entity; write calls getArchivoAvc() on it again for every chunk.
	 */
	private ArchivoAvcJobListener archivoAvcListener;
	/**
	 * When getConfiguracionTipoValorAsociado() returns null, every record in the chunk gets a null
	 * value type.
	 */
	private ConfiguracionProcesamientoDataItem configuracion;

	@Override
	public void write(List<? extends AvcRegistroAvc> registros) throws Exception {
		// Looked up once per chunk; every workflow created below receives this same user.
		String usuario = parametroServicio.getValorTexto("usuario.batch.id");
		// There is no DAO call when no associated type is configured; otherwise the configured
		// type is looked up once and shared by all records of the chunk.
		ShvParamTipoValor tipoValor = configuracion.getConfiguracionTipoValorAsociado() == null ? null
				: tipoValorDao.buscarTipoValor(configuracion.getConfiguracionTipoValorAsociado().getTipoValorAsociado());
		// El archivo se grabo antes del job: se toma la copia de esta transaccion
		ShvAvcArchivoAvc archivo = entityManager.merge(archivoAvcListener.getArchivoAvc());
		for (AvcRegistroAvc registro : registros) {
			registro.setArchivoAvc(archivo);
			registro.setAcuerdo(archivo.getAcuerdo());
			registro.setTipoValor(tipoValor);
			// The workflow text joins file name, client code and amount; for example file "a.txt",
			// client "123" and amount 10.50 give "[Archivo](a.txt)[Cliente](123)[Importe](10.50)".
			registro.setWorkFlow(workflowRegistrosAVC.crearWorkflow("[Archivo](" + archivo.getNombreArchivo()
					+ ")[Cliente](" + registro.getCodigoCliente() + ")[Importe](" + registro.getImporte() + ")", usuario));
			// persist only schedules the insert; the flush below sends it.
			entityManager.persist(registro);
		}
		// Sends all pending inserts now, so a database error is raised from write instead of at
		// commit.
		entityManager.flush();
	}

	public void setArchivoAvcListener(ArchivoAvcJobListener archivoAvcListener) {
		this.archivoAvcListener = archivoAvcListener;
	}

	public void setConfiguracion(ConfiguracionProcesamientoDataItem configuracion) {
		this.configuracion = configuracion;
	}
}
