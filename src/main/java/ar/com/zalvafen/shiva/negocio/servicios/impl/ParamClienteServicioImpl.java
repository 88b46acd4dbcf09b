/*
 * Loads parameter client rows through the DAO, either by a screen filter or by a list of ids, and
 * folds them into one ClienteBean per legacy client id. Both queries go through agrupar, which
 * builds the bean from the first row seen for a client and only switches usage flags on for later
 * rows. The DAO's PersistenciaExcepcion is rethrown as NegocioExcepcion, keeping its message and
 * cause.
 */
package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.enumeradores.ClienteOrigenEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SiNoEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.excepciones.PersistenciaExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.negocio.servicios.IParamClienteServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.persistencia.dao.IParamClienteDao;
import ar.com.zalvafen.shiva.persistencia.modelo.param.ShvParamCliente;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Clientes de la tabla de parametros (una fila por cliente y empresa). Cada cliente se devuelve una
 * vez, con las empresas en las que figura como empresas asociadas y permisos de uso.
 */
@Transactional(readOnly = true)
public class ParamClienteServicioImpl implements IParamClienteServicio {

	@Autowired
	private IParamClienteDao paramClienteDao;

	@Override
	public List<ClienteBean> consultarClientes(ClienteFiltro clienteFiltro) throws NegocioExcepcion {
		try {
			return agrupar(paramClienteDao.consultarClientes(clienteFiltro));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	@Override
	public List<ClienteBean> consultarClientes(List<Long> idClientes) throws NegocioExcepcion {
		try {
			return agrupar(paramClienteDao.consultarClientes(idClientes));
		} catch (PersistenciaExcepcion e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}

	/**
	 * Clients come out in the order they first appear, because LinkedHashMap keeps insertion
	 * order. Example: rows (5, TA), (5, CV), (7, no company) give two beans: client 5 with TA and
	 * CV set to SI, and client 7 with every flag at NO.
	 */
	static List<ClienteBean> agrupar(List<ShvParamCliente> filas) throws NegocioExcepcion {
		Map<Long, ClienteBean> clientes = new LinkedHashMap<Long, ClienteBean>();
		for (ShvParamCliente fila : filas) {
			// Descriptive fields come only from the client's first row, so differing values on
			// later rows of the same client are ignored.
			ClienteBean cliente = clientes.get(fila.getIdClienteLegado());
			if (cliente == null) {
				cliente = new ClienteBean();
				cliente.setIdClienteLegado(fila.getIdClienteLegado());
				cliente.setIdClientePerfil(String.valueOf(fila.getIdClienteLegado()));
				cliente.setRazonSocial(fila.getRazonSocial());
				cliente.setRazonSocialClienteAgrupador(fila.getRazonSocial());
				cliente.setCuit(fila.getCuit());
				// Agency and holding numbers are stored as text, and a null number stays null
				// instead of becoming the string "null".
				cliente.setAgenciaNegocio(fila.getIdAgenciaNegocio() == null ? null : String.valueOf(fila.getIdAgenciaNegocio()));
				cliente.setDescripcionAgenciaNegocio(fila.getDescripcionAgenciaNegocio());
				cliente.setSegmentoAgencia(fila.getSegmentoAgencia());
				cliente.setCodigoHolding(fila.getNumHolding() == null ? null : String.valueOf(fila.getNumHolding()));
				cliente.setDescripcionHolding(fila.getDescripcionHolding());
				cliente.setIdProvincia(fila.getIdProvincia());
				cliente.setOrigen(ClienteOrigenEnum.INTERNO.name());
				cliente.setClienteOrigen(ClienteOrigenEnum.INTERNO.getDescripcion());
				// Every flag starts at NO, so only companies that actually appear in the rows end
				// up as SI.
				cliente.setPermiteUsoTA(SiNoEnum.NO);
				cliente.setPermiteUsoTP(SiNoEnum.NO);
				cliente.setPermiteUsoCV(SiNoEnum.NO);
				cliente.setPermiteUsoFT(SiNoEnum.NO);
				cliente.setPermiteUsoNX(SiNoEnum.NO);
				clientes.put(fila.getIdClienteLegado(), cliente);
			}
			// A row without a company becomes the empty string, which matches no branch. It
			// registers the client without setting any flag, and an unknown company code is
			// ignored the same way.
			String empresa = fila.getEmpresa() == null ? "" : fila.getEmpresa().getIdEmpresa();
			if ("TA".equals(empresa)) {
				cliente.setPermiteUsoTA(SiNoEnum.SI);
			} else if ("TP".equals(empresa)) {
				cliente.setPermiteUsoTP(SiNoEnum.SI);
			} else if ("CV".equals(empresa)) {
				cliente.setPermiteUsoCV(SiNoEnum.SI);
			} else if ("FT".equals(empresa)) {
				cliente.setPermiteUsoFT(SiNoEnum.SI);
			} else if ("NX".equals(empresa)) {
				cliente.setPermiteUsoNX(SiNoEnum.SI);
			}
		}
		// The associated-companies field is built only after all rows are read, so it sees every
		// company of the client. It is built from the TA, TP, CV and NX flags.
		for (ClienteBean cliente : clientes.values()) {
			cliente.setEmpresasAsociadas(Utilidad.armadoCampoEmpresasAsociadas(cliente.getPermiteUsoTA(), cliente.getPermiteUsoTP(),
					cliente.getPermiteUsoCV(), cliente.getPermiteUsoNX()));
		}
		return new ArrayList<ClienteBean>(clientes.values());
	}
}
