/*
 * Redirects as the default strategy does, but first handles a request that carries a non-empty
 * j_username. In that case it registers a UsuarioSesion, keyed by the current session id, in the
 * TokenSessionListener list of open sessions. It also stores the username in the session.
 */
package ar.com.zalvafen.shiva.presentacion.seguridad;

import ar.com.zalvafen.shiva.base.utils.Validaciones;
import ar.com.zalvafen.shiva.presentacion.bean.UsuarioSesion;

import java.io.IOException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.security.web.DefaultRedirectStrategy;

public class QueryStringPropagateRedirectStrategy extends DefaultRedirectStrategy { 

    /* (non-Javadoc)
     * @see org.springframework.security.web.DefaultRedirectStrategy#sendRedirect(javax.servlet.http.HttpServletRequest, javax.servlet.http.HttpServletResponse, java.lang.String)
     */
    @Override
    public void sendRedirect( HttpServletRequest request, HttpServletResponse response, String url ) throws IOException {
		
        String idUsuario = request.getParameter( "j_username" );
    
        if ( !Validaciones.isNullOrEmpty( idUsuario ) ) {
          
            // se utiliza mismo id de session para unir las token con los user en el Token Session Listener
            UsuarioSesion usuarioSesion = new UsuarioSesion( request.getSession().getId(), idUsuario, null );
   
            TokenSessionListener.addListSesionesAbiertas( usuarioSesion, false );
        
            // The failure handler writes this same attribute, so after either outcome the session
            // can hold the last username tried.
            request.getSession().setAttribute( "j_username", idUsuario );
        }
        
        // The redirect is sent only after registration, so the session is already recorded by the
        // time the client follows it.
        super.sendRedirect(request, response, url);
        
    }

}
