/*
 * Checks that agrupar folds client rows that share an id into one bean, with a yes/no flag per
 * company and a joined company string.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import static org.junit.Assert.assertEquals;

import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCliente;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamEmpresa;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Agrupado de las filas de clientes por empresa.
 */
public class ParamClienteServicioImplTest {

	/**
	 * Builds one client row that ties a legacy client id to one company id.
	 */
	private static ShvParamCliente fila(long id, String empresa) {
		ShvParamEmpresa shvEmpresa = new ShvParamEmpresa();
		shvEmpresa.setIdEmpresa(empresa);
		ShvParamCliente cliente = new ShvParamCliente();
		cliente.setIdClienteLegado(id);
		cliente.setEmpresa(shvEmpresa);
		return cliente;
	}

	@Test
	public void unClientePorIdConSusEmpresas() throws Exception {
		// Client 5 appears twice, with TA and CV, and client 6 once, with TP, so two beans result,
		// in that order.
		List<ClienteBean> clientes = ParamClienteServicioImpl.agrupar(Arrays.asList(fila(5L, "TA"), fila(5L, "CV"), fila(6L, "TP")));
		assertEquals(2, clientes.size());
		ClienteBean primero = clientes.get(0);
		assertEquals(SiNoEnum.SI, primero.getPermiteUsoTA());
		assertEquals(SiNoEnum.NO, primero.getPermiteUsoTP());
		assertEquals(SiNoEnum.SI, primero.getPermiteUsoCV());
		// Each company keeps its own slot in the string, and slots with no company hold two
		// spaces.
		assertEquals("TA-  -CV-  ", primero.getEmpresasAsociadas());
		assertEquals(SiNoEnum.SI, clientes.get(1).getPermiteUsoTP());
	}
}
