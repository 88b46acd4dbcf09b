package ar.com.zalvafen.shiva.batch.springbatch.processor;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.batch.springbatch.model.AvcRegistroAvc;
import ar.com.zalvafen.shiva.batch.springbatch.model.GenericDataItem;

import org.apache.commons.beanutils.PropertyUtils;
import org.springframework.batch.core.ExitStatus;
import org.springframework.batch.core.StepExecution;
import org.springframework.batch.core.StepExecutionListener;
import org.springframework.batch.item.ItemProcessor;

/**
 * Arma un registro AVC con cada línea del archivo según la configuración del acuerdo: cada campo se
 * lee de su posición, se valida y se copia al atributo del registro que indica su mapeo. Una línea
 * con algún campo inválido no se graba: queda anotada en el log del procesamiento (clave
 * {@link #LOG} del contexto del job) y cuenta como filtrada.
 */
public class ProcesadorRegistroAvc implements ItemProcessor<GenericDataItem, AvcRegistroAvc>, StepExecutionListener {

	public static final String LOG = "logProcesamiento";

	private ConfiguracionProcesamientoDataItem configuracion;
	private StepExecution stepExecution;
	private int numeroLinea;

	@Override
	public AvcRegistroAvc process(GenericDataItem item) throws Exception {
		numeroLinea++;
		item.setNumeroLinea(numeroLinea);
		AvcRegistroAvc registro = new AvcRegistroAvc();
		try {
			for (IConfiguracionCampo campo : configuracion.getListaConfiguracionCampos()) {
				String valor = item.getCampos().get(campo.getPosicionDeCorrespondencia());
				campo.validar(valor, stepExecution.getExecutionContext());
				Object convertido = campo instanceof ConfiguracionCampo ? ((ConfiguracionCampo) campo).convertir(valor) : valor;
				if (convertido != null && campo.getConfiguracionMapeoModeloRelacionado() != null) {
					PropertyUtils.setProperty(registro, campo.getConfiguracionMapeoModeloRelacionado().getAtributoMapeoModeloRelacionado(), convertido);
				}
			}
			if (configuracion.getListaConfiguracionCamposCalculados() != null) {
				for (IConfiguracionCalculo calculo : configuracion.getListaConfiguracionCamposCalculados()) {
					calculo.calcular(registro);
				}
			}
		} catch (NegocioExcepcion e) {
			anotar("Linea " + numeroLinea + ": " + e.getMessage());
			return null;
		}
		return registro;
	}

	private void anotar(String mensaje) {
		Traza.advertencia(getClass(), mensaje);
		String log = stepExecution.getJobExecution().getExecutionContext().getString(LOG, "");
		stepExecution.getJobExecution().getExecutionContext().putString(LOG, log + mensaje + System.lineSeparator());
	}

	@Override
	public void beforeStep(StepExecution stepExecution) {
		this.stepExecution = stepExecution;
		this.numeroLinea = 0;
	}

	@Override
	public ExitStatus afterStep(StepExecution stepExecution) {
		return null;
	}

	public void setConfiguracion(ConfiguracionProcesamientoDataItem configuracion) {
		this.configuracion = configuracion;
	}
}
