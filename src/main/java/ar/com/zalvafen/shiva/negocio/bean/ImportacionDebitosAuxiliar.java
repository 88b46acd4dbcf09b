package ar.com.zalvafen.shiva.negocio.bean;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.TipoComprobanteEnum;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDebitoDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.CobroOtrosDebitoDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds the state for validating one debit import against a cobro: which documents already exist,
 * and whether the cobro or the file starts with a DUC.
 */
public class ImportacionDebitosAuxiliar extends ValidacionesAuxiliar {

	/**
	 * En esta variable se almacenan los numeros de documento y de referencia de cada debito
	 * para poder validar las duplicaciones de estos datos en el archivo de importacion */
	private List<String> listaNroDocumentoYNroRefencia = new ArrayList<>();
	
	/**
	 * En esta variable se almacenan los numeros de numeros de idPantalla de cada columna para poder validar que se repiten 
	 * los idPantalla
	 */
	private Map<String,Integer> listaIdPantalla = new HashMap<>();

	/**
	 * Este objeto se almacena para poder hacer las validaciones de numeros de documento y de numeros de referencia */
	private CobroDto cobro;

	/**
	 * En esta variable se almacenan la informacion de si el primer comprobante del cobro es DUC
	 */
	private Boolean primerComprobanteEnCobroEsDuc = null;
	
	/**
	 * En esta variable se almacenan la informacion de si el primer comprobante en esta importacion es DUC o no
	 */
	private Boolean primerComprobanteEsDuc = null;
	
	/**
	 * When true, document lookups use the cobro's otros debitos, and primerComprobanteEnCobroEsDuc
	 * stays null.
	 */
	private Boolean otrosDebitos = false;

	//CONSTRUCTOR
	public ImportacionDebitosAuxiliar(CobroDto cobro, Boolean vengoDeOtrosDebitos) {
		super();
		this.cobro = cobro;
		//No estoy en la tab de otros debitos
		if(!vengoDeOtrosDebitos){
			// Only the first existing debit sets the cobro's DUC state. With no debits the flag
			// stays null, so verificarDuc compares against the file's first line instead.
			Iterator<CobroDebitoDto> iDebitos = cobro.getDebitos().iterator();
			if (iDebitos.hasNext()) { 
			    if(TipoComprobanteEnum.DUC.equals(iDebitos.next().getTipoComprobanteEnum())){
			    	primerComprobanteEnCobroEsDuc = true;
			    }else{
			    	primerComprobanteEnCobroEsDuc = false;
			    }
			}
		//Estoy en la tab de otros debitos
		}else{
		    	otrosDebitos = true;
		}
		setResultadoValidaciones(new StringBuffer());
		
	}

//GETs && SETs

	public List<String> getListaNroDocumentoYNroRefencia() {
	    return this.listaNroDocumentoYNroRefencia;
	}

	public void setListaNroDocumentoYNroRefencia(List<String> listaNroDocumentoYNroRefencia) {
	    this.listaNroDocumentoYNroRefencia = listaNroDocumentoYNroRefencia;
	}
	
	//Verifica si en el cobro esta dentro de los debitos ya cargados el numero de referente mic de entrada
	public boolean verificarExistenciaNumeroReferenciaMic(String numeroReferenciaMic){
		for (CobroDebitoDto debito : cobro.getDebitos()) {
			// A null or empty reference never matches, even when a debit's reference is also
			// empty.
			if ( !Validaciones.isNullOrEmpty(numeroReferenciaMic) && numeroReferenciaMic.equals(debito.getNumeroReferenciaMic())) {
				return true;
			}
		}
		return false;
	}

	//Verifica si en el cobro esta dentro de los debitos ya cargados el numero de documento pasado por parametro
	public boolean verificarExistenciaNumeroDocumento(String numeroDocumento){
		// Stored ids are trimmed but the argument is not, so the caller must pass it already
		// trimmed.
		if(otrosDebitos){
			for (CobroOtrosDebitoDto otroDebito : cobro.getOtrosDebitos()) {
			    if ((otroDebito.getIdPantalla().trim().equals(numeroDocumento))) {
				return true;
			    }
			}
		}else{
			for (CobroDebitoDto debito : cobro.getDebitos()) {
			    if ((debito.getIdPantalla().trim().equals(numeroDocumento))) {
				return true;
			    }
			}
		}
		return false;
	}

	/**
	 * Returns one "Linea número: N. Causa: message" line per broken rule, or an empty string. DUC
	 * and non-DUC documents cannot be mixed in a cobro. A DUC is also rejected while the cobro has
	 * a tratamiento type.
	 */
	public String verificarDuc(String comprobante, int nroRegistro){
		StringBuffer str = new StringBuffer();
		//Mientras sea el primero no importa el tema del DUC
		//primerComprobanteEnCobroEsDuc == sino es dejado en null
		if(TipoComprobanteEnum.DUC.name().equals(comprobante)){
			if(Validaciones.isObjectNull(primerComprobanteEnCobroEsDuc) && (Validaciones.isObjectNull(cobro.getTratamientoDiferencia()) || 
					(!Validaciones.isObjectNull(cobro.getTratamientoDiferencia()) && 
							Validaciones.isObjectNull(cobro.getTratamientoDiferencia().getTipoTratamientoDiferencia())))){
				// The first record is never compared with itself. This check only applies once
				// setPrimerComprobanteEsDuc has set the flag.
				if(nroRegistro > 1 &&
					(!Validaciones.isObjectNull(primerComprobanteEsDuc) && !primerComprobanteEsDuc.booleanValue())){
					str.append("Linea número: ");
					str.append(nroRegistro);
					str.append(". Causa: ");
					str.append(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.error.documento.no.duc"));
					str.append("\n"); 
				}
			}else{
				if(!Validaciones.isObjectNull(primerComprobanteEnCobroEsDuc) && !primerComprobanteEnCobroEsDuc.booleanValue()){
					str.append("Linea número: ");
					str.append(nroRegistro);
					str.append(". Causa: ");
					str.append(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.error.documento.no.duc"));
					str.append("\n"); 
				}
				// This branch is also reached when the cobro has no debits but does have a
				// tratamiento type. In that case only this error is added.
				if(!Validaciones.isObjectNull(cobro.getTratamientoDiferencia()) && !Validaciones.isObjectNull(cobro.getTratamientoDiferencia().getTipoTratamientoDiferencia())){
					str.append("Linea número: ");
					str.append(nroRegistro);
					str.append(". Causa: ");
					str.append(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.error.documenyo.duc.tratamiento"));
					str.append("\n"); 
				}
			}
		}else{
			if(Validaciones.isObjectNull(primerComprobanteEnCobroEsDuc)){
				if(nroRegistro > 1 && 
						(!Validaciones.isObjectNull(primerComprobanteEsDuc) && primerComprobanteEsDuc.booleanValue())){
					str.append("Linea número: ");
					str.append(nroRegistro);
					str.append(". Causa: ");
					str.append(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.error.documento.duc"));
					str.append("\n"); 
				}
			}else if(!Validaciones.isObjectNull(primerComprobanteEnCobroEsDuc) && primerComprobanteEnCobroEsDuc.booleanValue()){
				str.append("Linea número: ");
				str.append(nroRegistro);
				str.append(". Causa: ");
				str.append(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.mensaje.error.documento.duc"));
				str.append("\n"); 
			}
		}
		return str.toString();
	}

	/**
	 * Only the first call has any effect. A leading DUC that clashes with the tratamiento type is
	 * stored as FALSE, so later non-DUC lines are not flagged as mixing.
	 */
	public void setPrimerComprobanteEsDuc(String comprobante){
		if(Validaciones.isObjectNull(primerComprobanteEsDuc)){
			//Primera operacion que se me esta validando en este cobro
			if(TipoComprobanteEnum.DUC.name().equals(comprobante)){
				if(Validaciones.isObjectNull(primerComprobanteEsDuc) && 
						!Validaciones.isObjectNull(cobro.getTratamientoDiferencia()) && !Validaciones.isObjectNull(cobro.getTratamientoDiferencia().getTipoTratamientoDiferencia())){
					primerComprobanteEsDuc = Boolean.FALSE;
				}else{
					primerComprobanteEsDuc = Boolean.TRUE;
				}
			}else{
				primerComprobanteEsDuc = Boolean.FALSE;
			}
		}
	}

	public CobroDto getCobro() {
	    return cobro;
	}

	public void setCobro(CobroDto cobro) {
	    this.cobro = cobro;
	}

	public Map<String, Integer> getListaIdPantalla() {
		return listaIdPantalla;
	}

	public void setListaIdPantalla(Map<String, Integer> listaIdPantalla) {
		this.listaIdPantalla = listaIdPantalla;
	}
	
}
