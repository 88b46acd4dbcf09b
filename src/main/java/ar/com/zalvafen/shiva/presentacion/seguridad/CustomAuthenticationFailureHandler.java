package ar.com.zalvafen.shiva.presentacion.seguridad;

import ar.com.zalvafen.shiva.base.aspectos.util.Invocacion;
import ar.com.zalvafen.shiva.base.constantes.Constantes;
import ar.com.zalvafen.shiva.base.utils.Utilidad;
import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.base.utils.logs.Traza;
import ar.com.zalvafen.shiva.base.utils.singleton.ControlVariablesSingleton;

import java.io.IOException;
import java.util.Date;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.security.core.AuthenticationException;
import org.springframework.security.web.authentication.SimpleUrlAuthenticationFailureHandler;

/**
 * Clase de seguridad que almacena la cantidad de intentos invalidos de logueo por usuario.
 */
public class CustomAuthenticationFailureHandler extends SimpleUrlAuthenticationFailureHandler 
 
{

    @Override
    public void onAuthenticationFailure( HttpServletRequest request, HttpServletResponse response, AuthenticationException exception ) throws IOException, ServletException {

        super.onAuthenticationFailure( request, response, exception );
    
        String lastUserName = request.getParameter( "j_username" );
        
        HttpSession session = request.getSession( false );
        
        if ( session != null || isAllowSessionCreation() ) {
        
            request.getSession().setAttribute( "j_username", lastUserName );

        }
        
		/*
			brute-force password	
				si dos o más usuarios intentan loguearse con el mismo password en menos de N minutos
				deberemos updatear la cantidad de intentos y su fecha/hora en las variables de control
		*/
		Date fechaActual = Utilidad.obtenerFechaActual();
		Date primerIntento = null;
		Date primerIntentoSumMin = null;
		String pass = request.getParameter( "j_password" ) != null ? request.getParameter( "j_password" ).trim() : null;
		
		// si el password existe
		if ( pass != null && ControlVariablesSingleton.getPassIntentosLogin().containsKey( pass ) ) {

			// obtenemos su primera fecha/hora de logueo y le sumamos N minutos
		    primerIntento = ControlVariablesSingleton.getPassIntentosLogin().get( pass ).getFechaPrimeraInvocacion();
			primerIntentoSumMin = Utilidad.sumMinutos( primerIntento, Constantes.MINUTOS_INTENTOS_LOGIN_MISMA_PASS );
			
			// si la fecha actual se encuentra en el rango valido de la 1era fecha/hora de logueo + N minutos, actualizamos
			if ( Utilidad.seEncuentraEnRango( primerIntento, primerIntentoSumMin, fechaActual ) ) {
				
				// incrementamos el numero de intentos que tenia
				ControlVariablesSingleton.getPassIntentosLogin().get( pass ).incrementarCantidad();
				
				// si la cantidad de intentos con el mismo password alcanza el maximo, estamos ante un posible ataque
			    if ( ControlVariablesSingleton.getPassIntentosLogin().get( pass ).getCantidad().intValue() >= Constantes.CANTIDAD_INTENTOS_LOGIN_MISMA_PASS.intValue() ) {
			    
					Traza.posibleAtaqueBruteForce(this.getClass(), "Authentication failed. Posible ataque brute-force: Intento de acceso con misma password en m\u00e1s de " + Constantes.CANTIDAD_INTENTOS_LOGIN_MISMA_PASS + " usuarios, en los \u00faltimos " + Constantes.MINUTOS_INTENTOS_LOGIN_MISMA_PASS + " " + "minuto/s.");
					
					// reseteamos la cantidad maxima de intentos con el password, para seguir controlando de 1 a CANTIDAD_INTENTOS_LOGIN_MISMA_PASS
					ControlVariablesSingleton.getPassIntentosLogin().get( pass ).setCantidad( 1 ); 

				}
			
			// ... sino, actualizamos la fecha para que comience un nuevo periodo
			} else {

				// seteamos la cantidad de intentos en 1
				ControlVariablesSingleton.getPassIntentosLogin().get( pass ).setCantidad( 1 ); 

				// seteamos la nueva fecha de primera invocacion
				ControlVariablesSingleton.getPassIntentosLogin().get( pass ).setFechaPrimeraInvocacion( fechaActual ); 
				
			}
			 
			
		// ... sino, es el primer intento, entonces lo incorporamos con el tiempo 
		} else if ( pass != null ) {
			
			ControlVariablesSingleton.getPassIntentosLogin().put( pass, new Invocacion( 1, fechaActual ) );
			
		}
		
		
        // actualiza la variable de control de cantidad de intentos de logueo por usuario invalido
       
        // si no se recupera el usuario igual se incrementa cantidad de intentos del usuario undefined
        String upperUserName = lastUserName != null ? lastUserName.toUpperCase() : null;
        
        if ( Validaciones.isNullOrEmpty( upperUserName ) ) upperUserName = "undefined".toUpperCase(); 
    
        if ( ControlVariablesSingleton.getUsuarioIntentosLogin().containsKey( upperUserName ) ) {
            	
        	ControlVariablesSingleton.getUsuarioIntentosLogin().get( upperUserName ).incrementarCantidad();
            
        } else {

            ControlVariablesSingleton.getUsuarioIntentosLogin().put( upperUserName, new Invocacion( 1, fechaActual ) );
        }
        
    }
}
