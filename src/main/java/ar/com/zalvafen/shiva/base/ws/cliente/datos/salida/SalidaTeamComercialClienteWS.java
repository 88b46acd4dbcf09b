/*
 * Indexes a client's team roles by role code and gives one named getter per known code. Callers
 * fill it through addRol and then read single roles back through the getters. Each getter is a
 * plain map lookup with a fixed key and returns null when no role with that code was added. For
 * example, after adding a Rol whose code is "DIRECTOR", getDirector returns it while
 * getGerenteVentas still returns null because "GERVEN" is absent.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.datos.salida;

import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.agrupador.delta.Rol;

import java.util.HashMap;
import java.util.Map;

public class SalidaTeamComercialClienteWS {

	/**
	 * Keys are the exact codes returned by Rol.getCodigoRol(). A lookup matches only on the same
	 * spelling and case.
	 */
	private Map<String, Rol> listaRolesTeamComercialCliente = new HashMap<String, Rol>();

	public SalidaTeamComercialClienteWS() {
	}

	/**
	 * Returns the live map, so entries a caller puts or removes here change what every getter
	 * below returns.
	 */
	public Map<String, Rol> getListaRolesTeamComercialCliente() {
		return listaRolesTeamComercialCliente;
	}

	/**
	 * A second Rol with the same code replaces the first, so only the last one added is kept. A
	 * null rol throws NullPointerException. A rol whose code is null is stored under the null key,
	 * which no getter reads.
	 */
	public void addRol(Rol rol) {
		listaRolesTeamComercialCliente.put(rol.getCodigoRol(), rol);
	}

	/**
	 * Every getter from here down follows this pattern: a HashMap.get with a fixed code, with no
	 * fallback and no check of the Rol's contents.
	 */
	public Rol getAnalistaDeCuentaDelCliente() {
		return listaRolesTeamComercialCliente.get("ANALISTA");
	}

	public Rol getAsesorMovil() {
		return listaRolesTeamComercialCliente.get("ASMOVIL");
	}

	public Rol getAsistenteDeCobranzas() {
		return listaRolesTeamComercialCliente.get("ASISCOB");
	}

	public Rol getAsistenteDeCuenta() {
		return listaRolesTeamComercialCliente.get("ASSCUENT");
	}

	public Rol getAsistenteDatos() {
		return listaRolesTeamComercialCliente.get("ASISDAT");
	}

	public Rol getAsistenteVoz() {
		return listaRolesTeamComercialCliente.get("ASISVOZ");
	}

	public Rol getCorrdIngCuentaIntegral() {
		return listaRolesTeamComercialCliente.get("COORICI");
	}

	public Rol getCtroEspecialistasMovilesCEMIncentivos() {
		return listaRolesTeamComercialCliente.get("CEMMOVIN");
	}

	public Rol getCtroEspecialistasMovilesCEM() {
		return listaRolesTeamComercialCliente.get("CEMMOV");
	}

	public Rol getDirector() {
		return listaRolesTeamComercialCliente.get("DIRECTOR");
	}

	public Rol getEjecutivoDeCuenta() {
		return listaRolesTeamComercialCliente.get("EJECUENT");
	}

	public Rol getEjecutivoDeCuentaLiq() {
		return listaRolesTeamComercialCliente.get("EJELIQI");
	}

	public Rol getEjecutivoDeCuentaMovil() {
		return listaRolesTeamComercialCliente.get("EJEMOVIL");
	}

	public Rol getEjecutivoDeCuentaMovilLiq() {
		return listaRolesTeamComercialCliente.get("EMOVSIS");
	}

	public Rol getEjecutivoProducto() {
		return listaRolesTeamComercialCliente.get("EJEPROD");
	}

	public Rol getEjecutivoProductoDcIct() {
		return listaRolesTeamComercialCliente.get("EJEICTSI");
	}

	public Rol getEjecutivoProductoDcIctLiq() {
		return listaRolesTeamComercialCliente.get("ECPRICT");
	}

	public Rol getEspecialista() {
		return listaRolesTeamComercialCliente.get("ESPECIAL");
	}

	public Rol getGerenteCobranza() {
		return listaRolesTeamComercialCliente.get("GERCOBR");
	}

	public Rol getGerenteDcIct() {
		return listaRolesTeamComercialCliente.get("GERICT");
	}

	public Rol getGerenteDeSolucYAlianzas() {
		return listaRolesTeamComercialCliente.get("GERALI");
	}

	public Rol getGerenteVentas() {
		return listaRolesTeamComercialCliente.get("GERVEN");
	}

	public Rol getGerenteIngCuentaIntegral() {
		return listaRolesTeamComercialCliente.get("GTEINGC");
	}

	public Rol getGerenteIngDcIct() {
		return listaRolesTeamComercialCliente.get("GTEICT");
	}

	public Rol getGerentePosventaMovil() {
		return listaRolesTeamComercialCliente.get("GERPVMO");
	}

	public Rol getGerenteProductoDcIct() {
		return listaRolesTeamComercialCliente.get("GTEPRICT");
	}

	public Rol getGerenteRegional() {
		return listaRolesTeamComercialCliente.get("GERREG");
	}

	public Rol getImplementador() {
		return listaRolesTeamComercialCliente.get("IMPLEM");
	}

	public Rol getIngenieroDcIct() {
		return listaRolesTeamComercialCliente.get("INGICT");
	}

	public Rol getIngenieroDeCuenta() {
		return listaRolesTeamComercialCliente.get("INGCUENT");
	}

	public Rol getIngenieroDeCuentaLiq() {
		return listaRolesTeamComercialCliente.get("INGCUSIS");
	}

	/**
	 * This key is only two letters long, so a Rol must carry exactly "JT" to be found.
	 */
	public Rol getJefeDeTesoreria() {
		return listaRolesTeamComercialCliente.get("JT");
	}

	public Rol getRegistracion() {
		return listaRolesTeamComercialCliente.get("REGISTRA");
	}

	public Rol getResponsableEjecutivoCuenta() {
		// The key used here is "GERCOM", so a Rol is found only if its code is exactly that.
		return listaRolesTeamComercialCliente.get("GERCOM");
	}

	public Rol getResponsableEjecutivoCuentaLiq() {
		return listaRolesTeamComercialCliente.get("GECOMSIS");
	}

	public Rol getResponsableIngDcIct() {
		return listaRolesTeamComercialCliente.get("RESICT");
	}

	public Rol getResponsableMovil() {
		return listaRolesTeamComercialCliente.get("RESMOVIL");
	}

	public Rol getResponsableMovilLiq() {
		return listaRolesTeamComercialCliente.get("RMOVSIS");
	}

	public Rol getResponsableProductoDcIct() {
		return listaRolesTeamComercialCliente.get("RESPRICT");
	}

	public Rol getResponsablePvFact() {
		return listaRolesTeamComercialCliente.get("RESPVFAC");
	}

	public Rol getResponsablePvMovil() {
		return listaRolesTeamComercialCliente.get("RESPVMOV");
	}

	public Rol getResponsablePvReg() {
		return listaRolesTeamComercialCliente.get("RESPVREG");
	}

}
