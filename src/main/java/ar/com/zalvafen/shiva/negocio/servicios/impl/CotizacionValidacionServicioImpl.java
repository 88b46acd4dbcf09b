package ar.com.zalvafen.shiva.negocio.servicios.impl;

import ar.com.zalvafen.shiva.base.constantes.Propiedades;
import ar.com.zalvafen.shiva.base.enumeradores.MonedaEnum;
import ar.com.zalvafen.shiva.base.enumeradores.TipoCotizacionSapEnum;
import ar.com.zalvafen.shiva.base.excepciones.otros.ValidacionRegistroCotizacionSapExcepcion;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.negocio.bean.RegistroCotizacionSap;
import ar.com.zalvafen.shiva.negocio.dto.CotizacionDto;
import ar.com.zalvafen.shiva.negocio.servicios.ICotizacionValidacionServicio;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Servicio para la validacion de registros de cotizaciones
 */
public class CotizacionValidacionServicioImpl  implements ICotizacionValidacionServicio{

	/**
	 * Checks a record of five ';'-separated fields: cotizacion type, source currency, destination
	 * currency, date as dd.MM.yyyy and exchange rate. All errors are collected and thrown
	 * together, and a DTO is returned only when there are none.
	 */
	@Override
	public CotizacionDto validarRegistroCotizacionesSap(
			RegistroCotizacionSap registroCotizacionesSap) throws ValidacionRegistroCotizacionSapExcepcion {
		
		  //Inicializacion de variables		
		  String[] contenidoRegistro = new String[0];
		  List<String> errorLista = new ArrayList<String>();
		  int elementosLlenos = 0;
		  boolean esTipoCotizacionValida = false;
		  // Checks each field's range only: day 01-31, month 01-12, year 1900-9999. A date like
		  // 31.02.2024 passes here and is left to the parse below.
		  Pattern patronFecha = Pattern.compile("(0[1-9]|[12][0-9]|3[01])[\\.](0[1-9]|1[012])[\\.](19|[2-9]\\d)\\d\\d");
		  boolean esFechaCorrecta = false;
		  Date fechaValidezDesde = null;
		  BigDecimal tipoDeCambio = null;
		 
		  
		  // Se separan los datos del registro de cotizacion con el (;) 
			if(!Validaciones.isNullEmptyOrDash(registroCotizacionesSap.getContenidoRegistro()))
			{
				contenidoRegistro = registroCotizacionesSap.getContenidoRegistro().split(";");
			}
			
			//Cuenta la cantidad de elementos llenos que contiene el registro de cotizacion
			for (String elemento : contenidoRegistro) 
			{
				if(!Validaciones.isNullOrEmpty(elemento))
				{
					elementosLlenos++;
				}
			}
		  
			//Compara que la cantidad de elementos del registro sea igual a 5
			if(elementosLlenos != 5 || contenidoRegistro.length !=5)
			{
				// split drops trailing empty fields, so "A;B;C;D;" has length 4, while "A;B;;D;E"
				// has length 5 but only 4 filled. The message reports the filled count unless it
				// is 5, then the array length.
				errorLista.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error.cantidadElementos"), registroCotizacionesSap.getNumeroRegistro().toString(),(elementosLlenos==5 ? contenidoRegistro.length + "" : elementosLlenos + "")));
			}
			
			// Field checks run only with exactly five filled fields, so indexes 0 to 4 exist and
			// are non-empty.
			if(elementosLlenos == 5 && contenidoRegistro.length ==5)
			{
				
				// Verificacion del tipo de cotizacion
				for (TipoCotizacionSapEnum tipoCotizacion : TipoCotizacionSapEnum.values()) {
					// Exact, case-sensitive match against the enum constant names.
					if (tipoCotizacion.name().equals(contenidoRegistro[0])) {
						esTipoCotizacionValida = true;
					}
				}
				// Compara que el tipo de cotizacion sea uno de los conocidos
				if (!esTipoCotizacionValida) {
					errorLista.add(Utilidad.reemplazarMensajes(
							Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error.tipoCotizacion"), registroCotizacionesSap.getNumeroRegistro()
									.toString(),contenidoRegistro[0]));
				} 
				
				//Compara que la moneda de procedencia sea : Dolares, Pesos o Euros 
				if(!MonedaEnum.PES.getSigla().equals(contenidoRegistro[1]) && !MonedaEnum.DOL.getSigla().equals(contenidoRegistro[1]) && !MonedaEnum.EUR.getSigla().equals(contenidoRegistro[1]))
				{
					errorLista.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error.monedaProcedencia"), registroCotizacionesSap.getNumeroRegistro().toString(), contenidoRegistro[1]));
				}
				
				//Compara que la moneda de destino sea : Dolares o Pesos o Euros
				if(!MonedaEnum.PES.getSigla().equals(contenidoRegistro[2]) && !MonedaEnum.DOL.getSigla().equals(contenidoRegistro[2]) && !MonedaEnum.EUR.getSigla().equals(contenidoRegistro[2]))
				{
					errorLista.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error.monedaDestino"), registroCotizacionesSap.getNumeroRegistro().toString(), contenidoRegistro[2]));
				}
				
				// verifica que las monedas de procedencia y de destino no puedan ser las mismas
				if(!Validaciones.isObjectNull(contenidoRegistro[1]) && !Validaciones.isObjectNull(contenidoRegistro[2]))
				{
					if(contenidoRegistro[1].equals(contenidoRegistro[2]))
					{
						errorLista.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error.monedas"), registroCotizacionesSap.getNumeroRegistro().toString(), contenidoRegistro[1], contenidoRegistro[2]));
					}
				}
				
				//Compara que el campo fecha sea correcto con el formato dd.MM.yyyy
				esFechaCorrecta = patronFecha.matcher(contenidoRegistro[3]).matches();
				if(!esFechaCorrecta)
				{
					errorLista.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error.fechaFormato"), registroCotizacionesSap.getNumeroRegistro().toString(), contenidoRegistro[3]));
				}
				
				if(esFechaCorrecta)
				{
					try {
						// Attempted only once the regex has passed. A ParseException adds a value
						// error rather than a format error.
						fechaValidezDesde = Utilidad.parseDateFormatPoint(contenidoRegistro[3]);
					} catch (ParseException e) {
						errorLista.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error.fechaValor"), registroCotizacionesSap.getNumeroRegistro().toString(), contenidoRegistro[3]));
					}
				}
				
				//Compara que sea un dato de tipo cambio numerico	
	            try
	            {
	            	// Accepts a comma as decimal separator: "1234,56" becomes 1234.56. However,
	            	// "1.234,56" becomes "1.234.56" and fails.
	            	tipoDeCambio = new BigDecimal(contenidoRegistro[4].replaceAll(",", "."));
	            }
	            catch(NumberFormatException e)
	            {
	            	errorLista.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error.tipoCambio"), registroCotizacionesSap.getNumeroRegistro().toString(), contenidoRegistro[4]));
	            }
				
				// A failed parse leaves tipoDeCambio null, which is skipped here, so a bad
				// number is reported only once.
				if(tipoDeCambio != null && BigDecimal.ZERO.compareTo(tipoDeCambio) == 0)
				{
					errorLista.add(Utilidad.reemplazarMensajes(Propiedades.MENSAJES_PROPIEDADES.getString("conf.cobro.cotizacion.validacion.error.tipoCambio"), registroCotizacionesSap.getNumeroRegistro().toString(), contenidoRegistro[4]));
				}
			}
			
		 //Verifica que la lista este vacia de no ser asi arroja excepcion
			if (!errorLista.isEmpty()) {
				throw new ValidacionRegistroCotizacionSapExcepcion(errorLista);
			}
			else
			{
				//Creo un objeto cotizacionDto para retornarlo y al mismo le asigno atributo por atributo del registro de cotizacion
				CotizacionDto cotizacionDto = new CotizacionDto();
				// Reached only without errors, so the lookups by name and sigla match the values
				// checked above.
				cotizacionDto.setTipoCotizacion(TipoCotizacionSapEnum.getEnumByName(contenidoRegistro[0]));
				cotizacionDto.setMonedaProcedencia(MonedaEnum.getEnumBySigla(contenidoRegistro[1]));
				cotizacionDto.setMonedaDestino(MonedaEnum.getEnumBySigla(contenidoRegistro[2]));
				cotizacionDto.setFechaValidezDesde(fechaValidezDesde);
				cotizacionDto.setTipoDeCambio(tipoDeCambio);
				cotizacionDto.setNroRegistro(registroCotizacionesSap.getNumeroRegistro());
				
				return cotizacionDto;
			}
	}


}
