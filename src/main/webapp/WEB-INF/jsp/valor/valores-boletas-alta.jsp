<%@ include file="/WEB-INF/jsp/comun/cabecera.jspf" %>
<h2>Alta de boletas con valor</h2>
<c:set var="urlCrear" value="valor/crear-boleta-con-valor" />
<%@ include file="/WEB-INF/jsp/valor/valor-alta.jspf" %>
<%@ include file="/WEB-INF/jsp/comun/pie.jspf" %>
