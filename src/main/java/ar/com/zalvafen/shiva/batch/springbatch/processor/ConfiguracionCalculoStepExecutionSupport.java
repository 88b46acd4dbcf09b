package ar.com.zalvafen.shiva.batch.springbatch.processor;

import org.springframework.batch.core.StepExecution;
import org.springframework.beans.factory.annotation.Value;

/**
 * Esta clase contiene la base para definir la configuración de los campos que son calculados a partir de la aplicación de reglas de negocio.
 * 
 */
public abstract class ConfiguracionCalculoStepExecutionSupport extends ConfiguracionCalculo {

	// ///////////////////////
	// Propiedades de la clase
	// ///////////////////////
	@Value("#{stepExecution}")
	protected StepExecution stepExecution;

	// /////////////
	// Getters & Setters
	// /////////////
	public StepExecution getStepExecution() {
		// Injected through #{stepExecution}, which Spring Batch resolves only for step-scoped
		// beans. Otherwise the setter is needed.
		return stepExecution;
	}

	public void setStepExecution(StepExecution stepExecution) {
		this.stepExecution = stepExecution;
	}

}
