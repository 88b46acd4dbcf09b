package ar.com.zalvafen.shiva.negocio.servicios.bean;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds one field's name, its value, the rules for it and the errors they produced. Both lists
 * start empty, so getErrores on a new bean returns an empty string.
 */
public class ConfReglasBean implements Serializable {
	private static final long serialVersionUID = 20180613L;
	private SiNoEnum validado;
	private String campoNombre;
	private Object valor;
	private List<ConfReglaBean> reglas = new ArrayList<ConfReglaBean>();
	private List<StringBuffer> listaErrores = new ArrayList<StringBuffer>();

	/**
	 * Constructor
	 */
	public ConfReglasBean() {
		// A new bean starts as validated (SI) and stays so until setValidado changes it.
		this.validado = SiNoEnum.SI;
	}

	/**
	 * @return the validado
	 */
	public SiNoEnum getValidado() {
		return validado;
	}

	/**
	 * @param validado
	 *            the validado to set
	 */
	public void setValidado(SiNoEnum validado) {
		this.validado = validado;
	}

	/**
	 * @return the campoNombre
	 */
	public String getCampoNombre() {
		return campoNombre;
	}

	/**
	 * @param campoNombre
	 *            the campoNombre to set
	 */
	public void setCampoNombre(String campoNombre) {
		this.campoNombre = campoNombre;
	}

	/**
	 * @return the reglas
	 */
	public List<ConfReglaBean> getReglas() {
		return reglas;
	}

	/**
	 * @param reglas
	 *            the reglas to set
	 */
	public void setReglas(List<ConfReglaBean> reglas) {
		// The given list is stored as is, not copied, so later changes to it show here.
		this.reglas = reglas;
	}

	/**
	 * @return the listaErrores
	 */
	public List<StringBuffer> getListaErrores() {
		return listaErrores;
	}

	/**
	 * @param listaErrores
	 *            the listaErrores to set
	 */
	public void setListaErrores(List<StringBuffer> listaErrores) {
		this.listaErrores = listaErrores;
	}

	/**
	 * @return Obtiene los errores de las reglas concatenados en un solo texto.
	 */
	public String getErrores() {
		// Entries are joined with no separator: "a" and "b" give "ab". Any spacing must already be
		// inside each entry.
		StringBuffer str = new StringBuffer();
		for (StringBuffer error : this.listaErrores) {
			str.append(error.toString());
		}
		return str.toString();
	}

	/**
	 * @return the valor
	 */
	public Object getValor() {
		return valor;
	}

	/**
	 * @param valor
	 *            the valor to set
	 */
	public void setValor(Object valor) {
		this.valor = valor;
	}

}
