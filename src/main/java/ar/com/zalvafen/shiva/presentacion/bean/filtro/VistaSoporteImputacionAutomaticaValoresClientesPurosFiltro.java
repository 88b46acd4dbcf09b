/*
 * Holds two criteria, a company enum and a list of workflow Estado values. Both must be given to
 * the only constructor, since the class has no no-argument constructor.
 */
package ar.com.zalvafen.shiva.presentacion.bean.filtro;

import ar.com.zalvafen.shiva.base.enumeradores.EmpresaEnum;
import ar.com.zalvafen.shiva.negocio.workflow.definicion.Estado;

import java.util.ArrayList;
import java.util.List;

public class VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro extends Filtro
{

	private static final long serialVersionUID = -2579427009550076872L;

	private EmpresaEnum empresaCliente;

	/**
	 * The constructor argument replaces the empty list assigned here, because field initializers
	 * run before the constructor body; passing null leaves this field null.
	 */
	private List<Estado> listaEstados = new ArrayList<Estado>();

	public VistaSoporteImputacionAutomaticaValoresClientesPurosFiltro(EmpresaEnum empresaCliente, List<Estado> listaEstados)
	{
		super();
		this.empresaCliente = empresaCliente;
		this.listaEstados = listaEstados;
	}

	public EmpresaEnum getEmpresaCliente()
	{
		return empresaCliente;
	}

	public void setEmpresaCliente(EmpresaEnum empresaCliente)
	{
		this.empresaCliente = empresaCliente;
	}

	public List<Estado> getListaEstados()
	{
		return listaEstados;
	}

	public void setListaEstados(List<Estado> listaEstados)
	{
		this.listaEstados = listaEstados;
	}

}
