/*
 * Adapts the gestionability semaphore to CAP documents by supplying the hooks that
 * SemaforoGestionabilidad declares. The constructor fixes and sorts the rule set, and validar
 * admits only documents whose origin system is SAP. Rule field values are read from the DTO by
 * reflection, through a getter named after the rule key's attribute. setearErroresGestionabilidad
 * chooses the error code and description written into the GestionabilidadDto for a rule. Each hook
 * casts its DocumentoGestionableDTO to DocumentoCapDto, so any other subtype fails with
 * ClassCastException.
 */
package ar.com.zalvafen.shiva.negocio.semaforo;

import ar.com.zalvafen.shiva.base.enumeradores.CamposReglasGestionabilidadEnum;
import ar.com.zalvafen.shiva.base.enumeradores.ErroresDocumentosCapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.EstadoBloqueoSapEnum;
import ar.com.zalvafen.shiva.base.enumeradores.SistemaEnum;
import ar.com.zalvafen.shiva.base.excepciones.NegocioExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoCapDto;
import ar.com.zalvafen.shiva.presentacion.bean.dto.DocumentoGestionableDTO;
import ar.com.zalvafen.shiva.presentacion.bean.dto.GestionabilidadDto;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SemaforoGestionabilidadDocumentoCap extends SemaforoGestionabilidad{
	
	public SemaforoGestionabilidadDocumentoCap() {
		
		// Ten rules apply to CAP documents. R2, R40_1, R42, R44, R46 and R47 have no case of their
		// own in setearErroresGestionabilidad, so they take the first configured error.
		List<PostReglaEnum> listaReglas =  Arrays.asList
				(PostReglaEnum.R2,PostReglaEnum.R40,PostReglaEnum.R40_1,PostReglaEnum.R41,
						PostReglaEnum.R42,PostReglaEnum.R43,PostReglaEnum.R44,PostReglaEnum.R45,PostReglaEnum.R46,
						PostReglaEnum.R47);

		setListaReglas(listaReglas);
		// Arrays.asList returns a fixed-size list, but it still allows in-place sorting by the
		// inherited comparator.
		Collections.sort(getListaReglas(), getComparador());
	}

	
	@Override
	protected boolean validar(DocumentoGestionableDTO documentoGestionable) {
		//verifico que el sistemaOrigen sea igual a SAP
		DocumentoCapDto doc = (DocumentoCapDto)documentoGestionable;
		// This is a membership test against a one-element list, so a null origin is not contained
		// and is rejected as well.
		List<Object> incluidos = Arrays.asList(SistemaEnum.SAP); 		
		if (!incluidos.contains(doc.getSistemaOrigen())) {
			Traza.debug(getClass(), "DocumentoCapDto con Origen != [SAP]");
			return false;
		}
		return true;
	}

	
	@Override
	protected GestionabilidadDto retornarSemaforoPorDefecto(
			DocumentoGestionableDTO documentoGestionable) {
		// CAP documents get no default semaphore, and callers receive null.
		return null;
	}
	
	

	/**
	 * Arma el nombre del getter a partir del atributo de la clave, sin prefijo de sistema
	 * @see SemaforoGestionabilidad#armarGetter(CamposReglasGestionabilidadEnum, String, String)
	 */
	@Override
	protected String armarGetter(CamposReglasGestionabilidadEnum key,
			String sistemaOrigen, String getter){
		// Only the key's attribute is used, and sistemaOrigen and getter are ignored; an attribute
		// tipoDocumento, for example, becomes getTipoDocumento.
		StringBuffer strNombreGetter = new StringBuffer("get");		
		strNombreGetter.append(Utilidad.primeraLetraMayuscula(key.atributo()));
		return strNombreGetter.toString();
	}

	/**
	 * @param key
	 * @return value getter atributo
	 * @throws NegocioExcepcion 
	 * @see SemaforoGestionabilidad#llamarGetter(CamposReglasGestionabilidadEnum, DocumentoGestionableDTO)
	 */
	@Override
	protected Object llamarGetter(CamposReglasGestionabilidadEnum key,
			DocumentoGestionableDTO documentoGestionable) throws NegocioExcepcion {

		DocumentoCapDto cap = (DocumentoCapDto) documentoGestionable;
		
		String nombreGetter = "";
		// The system description and the empty name are passed only to fit the signature, because
		// this class's armarGetter ignores both.
		nombreGetter = armarGetter(key, cap.getSistemaOrigen().getDescripcion(), 
				nombreGetter);
		Object valueObject = null;
		Method method;
		try {
			// getMethod finds only public no-argument methods, inherited ones included, and the
			// null array makes the call with no arguments.
			method = cap.getClass().getMethod(nombreGetter);
			valueObject = method.invoke(cap, (Object[]) null);
		} catch (NoSuchMethodException | SecurityException | IllegalAccessException | IllegalArgumentException
				| InvocationTargetException e) {
			// Every reflection failure, including an exception thrown inside the getter, is
			// rethrown as NegocioExcepcion carrying only the message.
			throw new NegocioExcepcion(e.getMessage());
		}
		return valueObject;
	}

	
	@Override
	protected void setearErroresGestionabilidad (PostReglaEnum posicion, 
			DocumentoGestionableDTO documentoGestionable, GestionabilidadDto semaforo) {

		DocumentoCapDto cap = (DocumentoCapDto) documentoGestionable;

		Map<CamposReglasGestionabilidadEnum, List<Object>> regla = obtenerReglaGestionabilidad(posicion);
		List<Object> errores = regla.get(CamposReglasGestionabilidadEnum.ERRORES_CAP);
		
		// When the rule has no ERRORES_CAP list, or an empty one, the semaphore is left untouched.
		if (errores != null && !errores.isEmpty()) {
			
			ErroresDocumentosCapEnum errorCap = null;
		
			switch (posicion) {
			// R40 errors are discriminated by SAP blocking state. The first error that matches the
			// supplier's disabled code wins, and if none matches nothing is set.
			case R40:
				//Regla IV
				for (Object error :errores) {
					errorCap = (ErroresDocumentosCapEnum) error;
					EstadoBloqueoSapEnum estado = (EstadoBloqueoSapEnum) errorCap.objetoDiscriminador();
					// An error with no state is the catch-all. It applies when the supplier code
					// is outside B, C and 0 to 6: code 7 or a null code matches, while code 3 does
					// not.
					if (Validaciones.isObjectNull(estado)) {
						List<String> bloqueos = new ArrayList<String>();
						bloqueos.add("B"); bloqueos.add("C");bloqueos.add("0");bloqueos.add("1");
						bloqueos.add("2"); bloqueos.add("3");bloqueos.add("4");bloqueos.add("5");
						bloqueos.add("6");
						Boolean noPosee = !bloqueos.contains(cap.getProveedorInhabilitadoCodigo());
						if  (noPosee ){
							semaforo.setCodigoError(errorCap.codigo());
							semaforo.setDescripcionError(errorCap.descripcion());
							return;
						}
					} else {
						// An error that has a state applies only when that state's code equals the
						// supplier code.
						if (estado.getCodigo().equals(cap.getProveedorInhabilitadoCodigo())) {
							semaforo.setCodigoError(errorCap.codigo());
							semaforo.setDescripcionError(errorCap.descripcion());
							return;
						}
					}
				}
				break;
			case R41:
				//Regla V
				for (Object error :errores) {
					errorCap = (ErroresDocumentosCapEnum) error;
					// R41 picks the first error whose discriminator equals the document type.
					if (errorCap.objetoDiscriminador().equals(cap.getTipoDocumento())) {
						semaforo.setCodigoError(errorCap.codigo());
						semaforo.setDescripcionError(errorCap.descripcion());
						return;
					}
				}
				break;
				
			case R43:
				//Regla VII
				for (Object error :errores) {
					errorCap = (ErroresDocumentosCapEnum) error;
					// R43 and R45 both compare the discriminator with the document's SAP
					// blocking-state enum, and the first match wins.
					if (errorCap.objetoDiscriminador().equals(cap.getEstadoBloqueoSapEnum())) {
						semaforo.setCodigoError(errorCap.codigo());
						semaforo.setDescripcionError(errorCap.descripcion());
						return;
					}
				}
				break;
				
			case R45:
				//Regla IX
				for (Object error :errores) {
					errorCap = (ErroresDocumentosCapEnum) error;
					if (errorCap.objetoDiscriminador().equals(cap.getEstadoBloqueoSapEnum())) {
						semaforo.setCodigoError(errorCap.codigo());
						semaforo.setDescripcionError(errorCap.descripcion());
						return;
					}
				}
				break;


			// Any entries after the first are ignored.
			default:
				//El resto de las reglas tienen un solo error en la lista
				errorCap = (ErroresDocumentosCapEnum) errores.get(0);
				semaforo.setCodigoError(errorCap.codigo());
				semaforo.setDescripcionError(errorCap.descripcion());
				break;
			}			
		}		
	}
}
