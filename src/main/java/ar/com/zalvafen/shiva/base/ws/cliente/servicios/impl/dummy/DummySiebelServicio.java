/*
 * Answers client lookups from a fixed in-code table instead of a remote call, implementing
 * IClienteSiebelServicio. consultarClienteSiebel and
 * consultarClientes(EntradaSiebelConsultarClienteWS) both pass a legacy client code to
 * getClienteCRM. That method zero-pads the code to ten digits and returns either a filled
 * RespuestaClienteCRM or null. The found record is then stored in the response map under its
 * padded code. consultarClientes(ClienteFiltro) works on its own, matching the filter text against
 * three unpadded codes and filling a ClienteBean; no state is kept between calls.
 */
package ar.com.zalvafen.shiva.base.ws.cliente.servicios.impl.dummy;

import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.entrada.EntradaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.SalidaSiebelConsultarClienteWS;
import ar.com.zalvafen.shiva.base.ws.cliente.datos.salida.agrupador.siebel.RespuestaClienteCRM;
import ar.com.zalvafen.shiva.base.ws.cliente.servicios.IClienteSiebelServicio;
import ar.com.zalvafen.shiva.negocio.servicios.bean.ClienteBean;
import ar.com.zalvafen.shiva.presentacion.bean.filtro.ClienteFiltro;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;

/**
 * Implementacion Servicio WS para SIEBEL
* 
*/
public class DummySiebelServicio implements IClienteSiebelServicio {

	/**
	 * Looks up one client by legacy code. For example, "9032" pads to "0000009032" and is put in
	 * the result map under that key. An unknown code adds no entry, and the method still returns a
	 * response object, never null.
	 */
	@Override
	public SalidaSiebelConsultarClienteWS consultarClienteSiebel(String codigoClienteLegajo) throws NegocioExcepcion {
		try {
			SalidaSiebelConsultarClienteWS datos = new SalidaSiebelConsultarClienteWS();
			
			RespuestaClienteCRM clienteCRM = 
				this.getClienteCRM(
					codigoClienteLegajo
				);
			// A null from getClienteCRM means the code is not in the table; skipping the put keeps
			// a null value out of the map.
			if(clienteCRM != null) {
				datos.getListaClientes().put(
					clienteCRM.getCodigoClienteLegado(), 
					clienteCRM
				);
			}
			return datos;
		} catch (Exception e) {
			// Parse failures of the code arrive here and are rethrown as NegocioExcepcion with the
			// original as cause. These come from new Long inside getClienteCRM, for a non-numeric
			// or null code.
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Same lookup as consultarClienteSiebel, taking the code from getLegadoClienteID; no other
	 * request field is read.
	 */
	@Override
	public SalidaSiebelConsultarClienteWS consultarClientes(
			EntradaSiebelConsultarClienteWS entradaWS)
			throws NegocioExcepcion {
		try {

			SalidaSiebelConsultarClienteWS datos = new SalidaSiebelConsultarClienteWS();
			
			// A null entradaWS fails on getLegadoClienteID inside the try, so it too is wrapped as
			// NegocioExcepcion.
			RespuestaClienteCRM clienteCRM = 
				this.getClienteCRM(
					entradaWS.getLegadoClienteID()
				);
			if(clienteCRM != null) {
				datos.getListaClientes().put(
					clienteCRM.getCodigoClienteLegado(), 
					clienteCRM
				);
			}
			return datos;
		} catch (Exception e) {
			throw new NegocioExcepcion(e.getMessage(), e);
		}
	}
	
	/**
	 * Returns the record for a known code, or null; the input is normalised first so callers may
	 * pass codes with or without leading zeros.
	 */
	private RespuestaClienteCRM getClienteCRM(String idClienteLegado) {
		RespuestaClienteCRM clienteCRM = new RespuestaClienteCRM();
		// Parsing to Long and formatting with %010d makes "97033" and "0000097033" both become
		// "0000097033". Codes longer than ten digits keep their length and match no branch.
		// Non-numeric or null input throws NumberFormatException, which this method does not
		// catch.
		idClienteLegado = new Formatter().format("%010d",new Long(idClienteLegado)).toString();
					
		// Each branch sets CodigoClienteLegado to the same padded value it matched, so the
		// callers' map key and the record's code agree.
		if("4000014744".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("4000014744");
			clienteCRM.setCodigoClienteAgrupador("4000014742");
			clienteCRM.setRazonSocialClienteAgrupador("PRUEBA MIC2");
			clienteCRM.setCuit("20029706043");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OGC");
			clienteCRM.setIdProvincia("C");

	    		} 
	else if("2601173930".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("2601173930");
			clienteCRM.setCodigoClienteAgrupador("30261224021");
			clienteCRM.setRazonSocialClienteAgrupador("PRUEBA MIC");
			clienteCRM.setCuit("20029706041");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OGC");
			clienteCRM.setIdProvincia("C");

	    		} 
	else if("4000067215".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("4000067215");
			clienteCRM.setCodigoClienteAgrupador("3026122402");
			clienteCRM.setRazonSocialClienteAgrupador("TORRES");
			clienteCRM.setCuit("20029706043");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OGC");
			clienteCRM.setIdProvincia("C");

	    		} 
	else if("0000007005".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("0000007005");
			clienteCRM.setCodigoClienteAgrupador("3028336801");
			clienteCRM.setRazonSocialClienteAgrupador("PLUPEREZ    PEREZ");
			clienteCRM.setCuit("30709302279");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OCO");
			clienteCRM.setIdProvincia("G");

	    		} 
	else if("0000097033".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("0000097033");
			clienteCRM.setCodigoClienteAgrupador("3028257201");
			clienteCRM.setRazonSocialClienteAgrupador("SEAPEREZ    PEREZ");
			clienteCRM.setCuit("30642731412");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OGC");
			clienteCRM.setIdProvincia("C");

	    		} 
	else if("0000093602".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("0000093602");
			clienteCRM.setCodigoClienteAgrupador("3026368001");
			// Entries with a holding repeat the grouping code and name in NumeroHolding and
			// NombreHolding; the others set both to empty strings rather than leaving them null.
			clienteCRM.setRazonSocialClienteAgrupador("COOPERATIVA ALFA");
			clienteCRM.setCuit("30642731412");
			clienteCRM.setNumeroHolding("3026368001");
			clienteCRM.setNombreHolding("COOPERATIVA ALFA");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OGC");
			clienteCRM.setIdProvincia("C");

	    		} 
	else if("0000093607".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("0000093607");
			clienteCRM.setCodigoClienteAgrupador("3026368501");
			clienteCRM.setRazonSocialClienteAgrupador("COOPERATIVA BETA");
			clienteCRM.setCuit("30566535315");
			clienteCRM.setNumeroHolding("3026368501");
			clienteCRM.setNombreHolding("COOPERATIVA BETA");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OGC");
			clienteCRM.setIdProvincia("G");

	    		} 
	else if("3000157603".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("3000157603");
			clienteCRM.setCodigoClienteAgrupador("3028324801");
			clienteCRM.setRazonSocialClienteAgrupador("SANPEREZ MIGPEREZ");
			clienteCRM.setCuit("20122130852");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OCO");
			clienteCRM.setIdProvincia("C");

	    		} 
	else if("0000009032".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("0000009032");
			clienteCRM.setCodigoClienteAgrupador("3028338001");
			clienteCRM.setRazonSocialClienteAgrupador("CRIPEREZ    PEREZ");
			clienteCRM.setCuit("30709711640");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OCO");
			clienteCRM.setIdProvincia("G");

	    		} 
	else if("0000013277".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("0000013277");
			clienteCRM.setCodigoClienteAgrupador("3026620701");
			clienteCRM.setRazonSocialClienteAgrupador("ORGANISMO PUBLICO EJEMPLO");
			clienteCRM.setCuit("34546671471");
			clienteCRM.setNumeroHolding("3026620701");
			clienteCRM.setNombreHolding("ORGANISMO PUBLICO EJEMPLO");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OGC");
			clienteCRM.setIdProvincia("C");

	    		} 
	else if("0000094540".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("0000094540");
			clienteCRM.setCodigoClienteAgrupador("3026379001");
			clienteCRM.setRazonSocialClienteAgrupador("TRANSPORTES EJEMPLO SRL");
			clienteCRM.setCuit("30641405554");
			clienteCRM.setNumeroHolding("3026379001");
			clienteCRM.setNombreHolding("TRANSPORTES EJEMPLO SRL");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OGC");
			clienteCRM.setIdProvincia("C");

	    		} 
	else if("2801175472".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("2801175472");
			clienteCRM.setCodigoClienteAgrupador("3028321801");
			clienteCRM.setRazonSocialClienteAgrupador("GIMPEREZ    PEREZ");
			clienteCRM.setCuit("30709723770");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OCO");
			clienteCRM.setIdProvincia("G");

	    		} 
	else if("0000100005".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("0000100005");
			clienteCRM.setCodigoClienteAgrupador("3028366901");
			clienteCRM.setRazonSocialClienteAgrupador("CRIPEREZ    PEREZ");
			// Several entries share a CUIT, for example 0000009032 and this one, so only the
			// legacy code tells entries apart here.
			clienteCRM.setCuit("30709711640");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OCO");
			clienteCRM.setIdProvincia("B");

	    		} 
	else if("2500001731".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("2500001731");
			clienteCRM.setCodigoClienteAgrupador("3028315601");
			clienteCRM.setRazonSocialClienteAgrupador("DETPEREZ    PEREZ");
			clienteCRM.setCuit("30709158984");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OCO");
			clienteCRM.setIdProvincia("B");

	    		} 
	else if("4000082516".equals(idClienteLegado)) {

			clienteCRM.setCodigoClienteLegado("4000082516");
			clienteCRM.setCodigoClienteAgrupador("302831");
			clienteCRM.setRazonSocialClienteAgrupador("ZETPEREZ    PEREZ");
			clienteCRM.setCuit("30709158985");
			clienteCRM.setNumeroHolding("");
			clienteCRM.setNombreHolding("");
			clienteCRM.setAgenciaNegocio("");
			clienteCRM.setSegmentoAgencia("OCO");
			clienteCRM.setIdProvincia("B");

	    		} 

		else {
			// No branch matched, so the preallocated object is discarded and null returned;
			// callers read null as not found.
			clienteCRM = null;
		}
		return clienteCRM;
	}

    /**
     * Unlike the other lookups, this matches the raw filter text exactly, with no padding, so
     * "0000009032" finds nothing. A null filtro throws NullPointerException, and nothing here is
     * wrapped in NegocioExcepcion. If getBusqueda returns null, every equals check is simply
     * false.
     */
    @Override
    public List<ClienteBean> consultarClientes(ClienteFiltro filtro) {
            ClienteBean clienteCRM = new ClienteBean();

        		// The three codes are the unpadded forms of 0000009032, 0000097033 and 0000007005
        		// in getClienteCRM. They carry the same grouping code, name, CUIT, segment and
        		// province, but the legacy id is a Long here. Holding data goes through
        		// setCodigoHolding and setDescripcionHolding instead.
        		if("9032".equals(filtro.getBusqueda())){
    			clienteCRM.setIdClienteLegado(9032L);
    			clienteCRM.setIdClienteAgrupador("3028338001");
    			clienteCRM.setRazonSocialClienteAgrupador("CRIPEREZ    PEREZ");
    			clienteCRM.setCuit("30709711640");
    			clienteCRM.setCodigoHolding("");
    			clienteCRM.setDescripcionHolding("");
    			clienteCRM.setAgenciaNegocio("");
    			clienteCRM.setSegmentoAgencia("OCO");
    			clienteCRM.setIdProvincia("G");
    		} else if ("97033".equals(filtro.getBusqueda())) {
        		clienteCRM.setIdClienteLegado(97033L);
    			clienteCRM.setIdClienteAgrupador("3028257201");
    			clienteCRM.setRazonSocialClienteAgrupador("SEAPEREZ    PEREZ");
    			clienteCRM.setCuit("30642731412");
    			clienteCRM.setCodigoHolding("");
    			clienteCRM.setDescripcionHolding("");
    			clienteCRM.setAgenciaNegocio("");
    			clienteCRM.setSegmentoAgencia("OGC");
    			clienteCRM.setIdProvincia("C");
    		} else if("7005".equals(filtro.getBusqueda())) {
        		clienteCRM.setIdClienteLegado(7005L);
    			clienteCRM.setIdClienteAgrupador("3028336801");
    			clienteCRM.setRazonSocialClienteAgrupador("PLUPEREZ    PEREZ");
    			clienteCRM.setCuit("30709302279");
    			clienteCRM.setCodigoHolding("");
    			clienteCRM.setDescripcionHolding("");
    			clienteCRM.setAgenciaNegocio("");
    			clienteCRM.setSegmentoAgencia("OCO");
    			clienteCRM.setIdProvincia("G");
    		}
    		// The list always holds exactly one element. When nothing matched, that element is a
    		// ClienteBean on which none of the setters above was called, not an empty list.
    		List<ClienteBean> lista = new ArrayList<ClienteBean>();
    		lista.add(clienteCRM);
        return lista;
    }


}
