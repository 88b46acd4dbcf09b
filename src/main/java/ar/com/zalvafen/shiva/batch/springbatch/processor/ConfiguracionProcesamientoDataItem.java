/*
 * Groups, as plain mutable properties, the configuration used to process one data item: the
 * related model, the associated value type, the list of field configurations and the list of
 * calculated-field configurations. Nothing is copied or checked, and the getters return the same
 * list objects the setters received, so a change a caller makes to a returned list is seen by
 * every holder of this object.
 */
package ar.com.zalvafen.shiva.batch.springbatch.processor;

import java.util.List;

/**
 * Esta clase contiene la base para definir la configuración del procesamiento de un data item.
 * 
 */
public class ConfiguracionProcesamientoDataItem {

	// /////////////
	// Propiedades de la clase
	// /////////////

	private ConfiguracionModeloRelacionado configuracionModeloRelacionado;

	/**
	 * Null until set; no default instance is created.
	 */
	private ConfiguracionTipoValorAsociado configuracionTipoValorAsociado;

	private List<IConfiguracionCampo> listaConfiguracionCampos;

	/**
	 * Held apart from listaConfiguracionCampos; this class neither sorts nor merges the two lists.
	 */
	private List<IConfiguracionCalculo> listaConfiguracionCamposCalculados;

	// /////////////
	// Getters & Setters
	// /////////////

	/**
	 * @return the configuracionModeloRelacionado
	 */
	public ConfiguracionModeloRelacionado getConfiguracionModeloRelacionado() {
		return configuracionModeloRelacionado;
	}

	/**
	 * @param configuracionModeloRelacionado
	 *            the configuracionModeloRelacionado to set
	 */
	public void setConfiguracionModeloRelacionado(ConfiguracionModeloRelacionado configuracionModeloRelacionado) {
		this.configuracionModeloRelacionado = configuracionModeloRelacionado;
	}

	public ConfiguracionTipoValorAsociado getConfiguracionTipoValorAsociado() {
		return configuracionTipoValorAsociado;
	}

	public void setConfiguracionTipoValorAsociado(ConfiguracionTipoValorAsociado configuracionTipoValorAsociado) {
		this.configuracionTipoValorAsociado = configuracionTipoValorAsociado;
	}

	/**
	 * Returns null if the setter was never called.
	 */
	public List<IConfiguracionCampo> getListaConfiguracionCampos() {
		return listaConfiguracionCampos;
	}

	public void setListaConfiguracionCampos(List<IConfiguracionCampo> listaConfiguracionCampos) {
		this.listaConfiguracionCampos = listaConfiguracionCampos;
	}

	public List<IConfiguracionCalculo> getListaConfiguracionCamposCalculados() {
		return listaConfiguracionCamposCalculados;
	}

	public void setListaConfiguracionCamposCalculados(List<IConfiguracionCalculo> listaConfiguracionCamposCalculados) {
		this.listaConfiguracionCamposCalculados = listaConfiguracionCamposCalculados;
	}

}
