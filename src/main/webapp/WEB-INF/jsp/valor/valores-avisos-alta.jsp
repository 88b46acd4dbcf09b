<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Alta de avisos de pago</h2>
<c:set var="urlCrear" value="valor/crear-aviso-de-pago" />
<%@ include file="/WEB-INF/jsp/valor/valor-alta.jspf" %>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
